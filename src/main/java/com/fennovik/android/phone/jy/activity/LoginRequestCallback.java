/*
 * Login reply handler whose success step calls onLoginSuccess on the held JY_RZRQ_LoginActivity;
 * error handling comes from TradeLoginCallback.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

/** 信用登录应答：登录后转到目标页 */
class LoginRequestCallback extends TradeLoginCallback {
	final JY_RZRQ_LoginActivity screen;

	LoginRequestCallback(Activity activity, JY_RZRQ_LoginActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	void loggedIn() {
		screen.onLoginSuccess();
	}
}
