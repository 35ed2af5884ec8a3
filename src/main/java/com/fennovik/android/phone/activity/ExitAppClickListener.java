/*
 * Leaves the app from MyUserCenterActivity by handing the activity to ActivityExitHelper.exit on a
 * click.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

import com.fennovik.android.phone.ActivityExitHelper;

/** "退出": asks, then leaves the app. */
class ExitAppClickListener implements View.OnClickListener {
	final MyUserCenterActivity activity;

	ExitAppClickListener(MyUserCenterActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		ActivityExitHelper.exit(activity);
	}
}
