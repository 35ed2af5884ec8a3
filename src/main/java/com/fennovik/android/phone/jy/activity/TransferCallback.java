/*
 * Finishes a bank-to-securities reply: done reports it with the screen's amount, and then the
 * inputs are cleared.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.common.protocol.AProtocol;

/** 银行转证券应答：提示受理并清空输入 */
class TransferCallback extends JYReply {
	final JYYZZActivity screen;

	TransferCallback(Activity activity, JYYZZActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		JYYZZActivityListeners.done(screen, "银行转证券", screen.amount, p);
		screen.clearInputs();
	}
}
