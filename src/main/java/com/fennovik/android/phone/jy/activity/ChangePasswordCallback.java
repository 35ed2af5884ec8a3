/*
 * Reports a password change result to the screen as either "0" or "1".
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.trade.ChangePasswordMsg;

/** 改密码应答 */
class ChangePasswordCallback extends JYReply {
	final JYXGMMActivity screen;

	ChangePasswordCallback(Activity activity, JYXGMMActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		// Any result other than exactly "0", including null, becomes "1".
		screen.onPasswordChanged("0".equals(((ChangePasswordMsg) p).result) ? "0" : "1");
	}
}
