/*
 * Each click on the user screens' back button just calls the owning activity's goBack.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

/** The user screens' title back button. */
class UserBackListener implements View.OnClickListener {
	final UserBaseActivity activity;

	UserBackListener(UserBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.goBack();
	}
}
