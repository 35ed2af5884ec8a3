/*
 * Dialog handler for picking the transfer-out account. It stores the index and requires the
 * password input when both accounts are secondary. It then refreshes the shown accounts and closes
 * the dialog.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;
import android.view.View;

/** 选中转出账号（InAccountSelectListener：转入账号） */
class OutAccountSelectListener implements DialogInterface.OnClickListener {
	final JY_DKHDYH_ZJHZActivity screen;

	OutAccountSelectListener(JY_DKHDYH_ZJHZActivity screen) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
		// select runs first, so the both-secondary check sees the newly chosen out account.
		select(which);
		// 转出、转入都是辅账号时要输转出账号的密码
		if (JY_DKHDYH_ZJHZActivity.areBothSecondary(screen)) {
			JY_DKHDYH_ZJHZActivity.markPasswordRequired(screen);
			screen.passwordInput.setVisibility(View.VISIBLE);
		}
		JYDKHDYHActivityListeners.showAccounts(screen);
		dialog.dismiss();
	}

	void select(int which) {
		screen.outAccountIndex = which;
	}
}
