/*
 * Confirms a securities-to-bank transfer: whichever button arrives, the click calls
 * JYZZYActivity.submitTransfer for the stored screen.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

/** 确认证券转银行 */
class TransferConfirmListener implements DialogInterface.OnClickListener {
	final JYZZYActivity screen;

	TransferConfirmListener(JYZZYActivity screen) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
		JYZZYActivity.submitTransfer(screen);
	}
}
