/*
 * Handles input on the bank-to-securities screen. The bank button opens the bank picker. The
 * submit button and the amount field's Done key both run the same amount check before the confirm
 * dialog opens.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fennovik.android.phone.R;

/** 银行转证券：银行键选银行，提交键（或金额框按完成）检查金额后确认 */
class TransferButtonClickListener implements View.OnClickListener, TextView.OnEditorActionListener {
	final JYYZZActivity screen;

	TransferButtonClickListener(JYYZZActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		if (v == screen.bankNameButton) {
			screen.showBankNameDialog();
		} else if (v.getId() == R.id.yhzz_submit_btn) {
			// Passes a null view and event, which onEditorAction never reads.
			onEditorAction(null, EditorInfo.IME_ACTION_DONE, null);
		}
	}

	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// When the check fails, returning false leaves the Done action unconsumed.
		if (actionId == EditorInfo.IME_ACTION_DONE && JYYZZActivityListeners.checkAmount(screen, screen.amountField)) {
			screen.showConfirmDialog();
			return true;
		}
		return false;
	}
}
