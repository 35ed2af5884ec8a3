/*
 * On confirm, keeps the user name but stores an empty password, and updates the status label.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.util.UserManager;

/** 确认退出登录: forgets the stored password. */
class LogoutDialogListener implements DialogInterface.OnClickListener {
	final MySHEZHIActivity activity;

	LogoutDialogListener(MySHEZHIActivity owner, MySHEZHIActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		UserManager um = UserManager.getInstance();
		um.setAccount(um.getUserName(), "");
		activity.loginStateText.setText("关闭");
	}
}
