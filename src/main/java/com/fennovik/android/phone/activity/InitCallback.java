/*
 * Handles the start screen's login reply. It records the login with UserManager, as a guest or a
 * user, renews the stored init time once it has expired, and then opens the main page.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.request.LoginRequester;
import com.fennovik.android.phone.util.UserManager;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.LoginForOld2NewProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.android.phone.net.UINetReceiveListener;

/** The start screen's login reply: on success the user is logged in and the main page opens. */
class InitCallback extends UINetReceiveListener {
	private final InitActivity initActivity;

	InitCallback(Activity activity, InitActivity initActivity) {
		super(activity);
		this.initActivity = initActivity;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		// A reply flagged LoginRequester.TAG_GUEST marks a guest login; any other flag, including
		// null, counts as a user login.
		boolean guest = LoginRequester.TAG_GUEST.equals(msg.getMsgFlag());
		// The phone number is taken from the request side of the protocol, so the cast requires
		// the reply to be a LoginForOld2NewProtocol.
		UserManager.getInstance().onLogin(guest, ((LoginForOld2NewProtocol) protocol).req_phoneNum);
		// The last-init time is renewed once it is 30 days old.
		if (InitActivity.isInitExpired()) {
			InitActivity.saveInitTime();
		}
		InitActivity.openMainPage(initActivity);
	}
}
