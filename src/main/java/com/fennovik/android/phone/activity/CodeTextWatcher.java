/*
 * ClearErrorWatcher for UserLoginActivity's codeInput, which is read when the watcher is
 * constructed.
 */
package com.fennovik.android.phone.activity;

class CodeTextWatcher extends ClearErrorWatcher {
	CodeTextWatcher(UserLoginActivity activity) {
		super(activity.codeInput);
	}
}
