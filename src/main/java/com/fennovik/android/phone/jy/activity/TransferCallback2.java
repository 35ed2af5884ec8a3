/*
 * Finishes a securities-to-bank reply: done reports it with the screen's amount, and only after
 * that are the inputs cleared.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.common.protocol.AProtocol;

/** 证券转银行应答：提示受理并清空输入 */
class TransferCallback2 extends JYReply {
	final JYZZYActivity screen;

	TransferCallback2(Activity activity, JYZZYActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		JYYZZActivityListeners.done(screen, "证券转银行", screen.amount, p);
		screen.clearInputs();
	}
}
