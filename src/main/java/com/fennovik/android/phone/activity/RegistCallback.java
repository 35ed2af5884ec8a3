/*
 * Handles the registration reply. Any status closes the loading indicator. On success, the entered
 * phone is stored as the account with an empty second value, a 注册成功 toast is shown and the page
 * goes back.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.util.UserManager;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/** Registration reply: the phone becomes the account, back to the login screen. */
class RegistCallback extends UINetReceiveListener {
	final UserRegistActivity activity;

	RegistCallback(Activity owner, UserRegistActivity activity) {
		super(owner);
		this.activity = activity;
	}

	@Override
	public void onShowStatus(int status, NetMsg msg) {
		KdsBaseActivity.dismissLoading();
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		// activity.phone was set by RegistClickListener before the request was sent.
		UserManager.getInstance().setAccount(activity.phone, "");
		KdsToast.showMessage(activity, "注册成功");
		activity.goBack();
	}
}
