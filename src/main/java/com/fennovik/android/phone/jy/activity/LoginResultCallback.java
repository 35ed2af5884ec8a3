/*
 * Login reply handler that sends the held JYLoginActivity to its target page once
 * TradeLoginCallback has recorded the session.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

class LoginResultCallback extends TradeLoginCallback {
	final JYLoginActivity screen;

	LoginResultCallback(Activity activity, JYLoginActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	void loggedIn() {
		screen.navigateToTarget();
	}
}
