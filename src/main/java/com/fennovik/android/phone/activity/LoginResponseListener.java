/*
 * Handles both replies of the login screen, told apart by the message flag. "sms_order" shows a
 * sent notice. Any other flag records a user login with the trimmed account and signals
 * loginHandler to open the main page.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.util.UserManager;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/** Replies to the login screen's requests: the SMS order, or the login itself. */
class LoginResponseListener extends UINetReceiveListener {
	final MyUserLoginActivity activity;

	LoginResponseListener(Activity owner, MyUserLoginActivity activity) {
		super(owner);
		this.activity = activity;
	}

	@Override
	public void onShowStatus(int status, NetMsg msg) {
		// Every status update closes the loading dialog, whatever the status.
		KdsBaseActivity.dismissLoading();
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		if ("sms_order".equals(msg.getMsgFlag())) {
			KdsToast.showMessage(activity, "短信已发送，请查收");
		} else {
			UserManager.getInstance().onLogin(false, activity.accountEdit.getText().toString().trim());
			// Navigation goes through the handler's message queue instead of running directly in
			// this callback.
			activity.loginHandler.sendEmptyMessage(0);
		}
	}
}
