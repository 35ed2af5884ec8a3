/*
 * Handles the older login screen's reply. Every status update closes the loading dialog. A success
 * records a user login with the trimmed phone input, opens page 10 and finishes the screen.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.util.UserManager;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/** The older login screen's reply: logged in, the main page opens. */
class LoginCallback extends UINetReceiveListener {
	final UserLoginActivity activity;

	LoginCallback(Activity owner, UserLoginActivity activity) {
		super(owner);
		this.activity = activity;
	}

	@Override
	public void onShowStatus(int status, NetMsg msg) {
		KdsBaseActivity.dismissLoading();
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		// The phone number is read from the field when the reply arrives, so an edit made during
		// the request changes the number recorded.
		UserManager.getInstance().onLogin(false, activity.phoneInput.getText().toString().trim());
		activity.navigateTo(10, null, true);
		activity.finish();
	}
}
