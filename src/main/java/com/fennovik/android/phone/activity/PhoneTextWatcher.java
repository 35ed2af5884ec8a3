/*
 * A ClearErrorWatcher bound to the login screen's phoneInput field.
 */
package com.fennovik.android.phone.activity;

class PhoneTextWatcher extends ClearErrorWatcher {
	PhoneTextWatcher(UserLoginActivity activity) {
		super(activity.phoneInput);
	}
}
