/*
 * Ties ClearErrorWatcher to accountEdit, which must already be set when the watcher is
 * constructed.
 */
package com.fennovik.android.phone.activity;

class AccountTextWatcher extends ClearErrorWatcher {
	AccountTextWatcher(MyUserLoginActivity activity) {
		super(activity.accountEdit);
	}
}
