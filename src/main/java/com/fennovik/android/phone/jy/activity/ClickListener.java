/*
 * Handles taps and the keyboard done action on the securities-to-bank screen. Taps on anything
 * other than the bank button and the amount field count as done.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** 证券转银行：银行键选银行，确定键（或金额框按完成）检查金额后确认 */
class ClickListener implements View.OnClickListener, TextView.OnEditorActionListener {
	final JY_DKHDYH_ZZYActivity screen;

	ClickListener(JY_DKHDYH_ZZYActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		if (v == screen.bankButton) {
			JY_DKHDYH_ZZYActivity.showBankDialog(screen);
		} else if (v != screen.amountInput) {
			// Passing a null view and event is fine because onEditorAction reads only actionId.
			onEditorAction(null, EditorInfo.IME_ACTION_DONE, null);
		}
	}

	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE && JYYZZActivityListeners.checkAmount(screen, screen.amountInput)) {
			JY_DKHDYH_ZZYActivity.showTransferConfirmDialog(screen);
			return true;
		}
		// Returning false leaves other actions, and failed amount checks, to the default handling.
		return false;
	}
}
