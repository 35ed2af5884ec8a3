/*
 * Dialog handler that hands its JYTradeActivity to sendOrder. Nothing is validated here, so checks
 * have to happen before the dialog opens.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

/** 确认委托：发出委托单 */
class ConfirmOrderListener implements DialogInterface.OnClickListener {
	final JYTradeActivity screen;

	ConfirmOrderListener(JYTradeActivity screen) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
		JYTradeActivity.sendOrder(screen);
	}
}
