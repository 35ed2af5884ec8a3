/*
 * Dialog item handler that writes the chosen verifyCodes entry as loginButton's text; which
 * indexes verifyCodes directly, so the dialog items and the array must match in order.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

/** The picked code goes on the left button, where checkVerifyCode reads it. */
class CodePickListener implements DialogInterface.OnClickListener {
	final UserLoginActivity activity;

	CodePickListener(UserLoginActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.loginButton.setText(activity.verifyCodes[which]);
	}
}
