/*
 * Acts as both click listener and editor-action listener on JY_DKHDYH_YZZActivity. A click on any
 * view other than the bank button or the amount field goes through the same amount check as the
 * keyboard's Done action.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** 银行转证券：银行键选银行，确定键（或金额框按完成）检查金额后确认 */
class FieldClickListener implements View.OnClickListener, TextView.OnEditorActionListener {
	final JY_DKHDYH_YZZActivity screen;

	FieldClickListener(JY_DKHDYH_YZZActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		if (v == screen.bankButton) {
			JY_DKHDYH_YZZActivity.showBankDialog(screen);
		} else if (v != screen.amountEdit) {
			onEditorAction(null, EditorInfo.IME_ACTION_DONE, null);
		}
	}

	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Returns true only when the action is Done, the amount check passes and the dialog opens.
		// Otherwise it returns false and leaves default keyboard handling in place.
		if (actionId == EditorInfo.IME_ACTION_DONE && JYYZZActivityListeners.checkAmount(screen, screen.amountEdit)) {
			JY_DKHDYH_YZZActivity.showConfirmDialog(screen);
			return true;
		}
		return false;
	}
}
