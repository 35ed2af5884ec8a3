/*
 * Finishes a fund transfer reply by reporting it through done and then calling resetAfterTransfer
 * on the screen.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.common.protocol.AProtocol;

/** 划转应答：提示受理，重查并清空输入 */
class TransferCallback3 extends JYReply {
	final JY_DKHDYH_ZJHZActivity screen;

	TransferCallback3(Activity activity, JY_DKHDYH_ZJHZActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		// The amount text is read here, before resetAfterTransfer runs.
		JYYZZActivityListeners.done(screen, "资金划转", screen.transferAmountInput.getText().toString(), p);
		JY_DKHDYH_ZJHZActivity.resetAfterTransfer(screen);
	}
}
