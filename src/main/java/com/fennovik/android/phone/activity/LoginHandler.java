/*
 * Any message, whatever its content, opens page 10 and finishes the login screen.
 */
package com.fennovik.android.phone.activity;

import android.os.Handler;
import android.os.Message;

/** A login is done: the main page opens. */
class LoginHandler extends Handler {
	final MyUserLoginActivity activity;

	/**
	 * The default Handler constructor binds it to the looper of the thread that creates it.
	 */
	LoginHandler(MyUserLoginActivity activity, byte unused) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.navigateTo(10, null, true);
		activity.finish();
	}
}
