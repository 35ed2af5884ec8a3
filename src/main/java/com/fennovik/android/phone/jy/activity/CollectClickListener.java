/*
 * Starts fund collection only after the main account number has loaded, marking the screen
 * confirmed before showing the dialog.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import custom.android.toast.MessageToast;

/** 资金归集：查到主账号后才可确认 */
class CollectClickListener implements View.OnClickListener {
	final JY_DKHDYH_ZJGJActivity screen;

	CollectClickListener(JY_DKHDYH_ZJGJActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		// Null and empty both mean the account number has not loaded yet.
		if (screen.accountNo == null || screen.accountNo.length() == 0) {
			MessageToast.show(screen, "没有查到主账号");
			return;
		}
		JY_DKHDYH_ZJGJActivity.setConfirmed(screen);
		JY_DKHDYH_ZJGJActivity.showConfirmDialog(screen);
	}
}
