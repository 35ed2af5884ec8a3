/*
 * Handles the fund transfer screen's buttons. The account buttons open account dialogs, and any
 * other button validates before asking for confirmation.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import custom.android.toast.MessageToast;

/** 资金划转：转出、转入账号键选账号，确定键检查后确认 */
class ButtonClickListener2 implements View.OnClickListener {
	final JY_DKHDYH_ZJHZActivity screen;

	ButtonClickListener2(JY_DKHDYH_ZJHZActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		if (v == screen.outAccountButton || v == screen.inAccountButton) {
			// Both account dialogs need the account list, so they are blocked until it has loaded.
			if (!screen.accountsLoaded) {
				MessageToast.show(screen, "没有查到账号");
			} else if (v == screen.outAccountButton) {
				JY_DKHDYH_ZJHZActivity.showOutAccountDialog(screen);
			} else {
				JY_DKHDYH_ZJHZActivity.showInAccountDialog(screen);
			}
		} else if (!screen.accountsLoaded) {
			MessageToast.show(screen, "没有查到账号");
		} else if (screen.outAccountIndex == screen.inAccountIndex) {
			MessageToast.show(screen, "转出、转入账号不能相同");
		} else if (JYYZZActivityListeners.checkAmount(screen, screen.transferAmountInput)) {
			JY_DKHDYH_ZJHZActivity.showConfirmDialog(screen);
		}
	}
}
