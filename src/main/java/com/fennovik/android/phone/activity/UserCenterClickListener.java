/*
 * Logs out by storing the current user name with an empty password, then opens page 5008 and
 * finishes this screen.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

import com.fennovik.android.phone.util.UserManager;

/** 退出登录: forgets the password and shows the login screen. */
class UserCenterClickListener implements View.OnClickListener {
	final UserCenterActivity activity;

	UserCenterClickListener(UserCenterActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		UserManager um = UserManager.getInstance();
		um.setAccount(um.getUserName(), "");
		activity.navigateTo(5008, null, false);
		// Finishing keeps the user center out of the back stack.
		activity.finish();
	}
}
