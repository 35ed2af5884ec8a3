/*
 * Handles the securities-to-bank reply by reporting completion with the remark text, then clearing
 * the screen's inputs.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.common.protocol.AProtocol;

/** 证券转银行应答：提示受理并清空输入 */
class BankTransferCallback extends JYReply {
	final JY_DKHDYH_ZZYActivity screen;

	BankTransferCallback(Activity activity, JY_DKHDYH_ZZYActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		JYYZZActivityListeners.done(screen, "证券转银行", screen.remarkText, p);
		// Runs after done has received remarkText, so clearing the inputs does not affect what is
		// reported.
		JY_DKHDYH_ZZYActivity.clearInputs(screen);
	}
}
