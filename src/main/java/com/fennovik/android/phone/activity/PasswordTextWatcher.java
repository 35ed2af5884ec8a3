/*
 * A ClearErrorWatcher bound to the login screen's passwordEdit field.
 */
package com.fennovik.android.phone.activity;

class PasswordTextWatcher extends ClearErrorWatcher {
	PasswordTextWatcher(MyUserLoginActivity activity) {
		super(activity.passwordEdit);
	}
}
