/*
 * On confirming the cancel dialog, passes the screen to sendCancelRequest; the request
 * CancelButtonsListener prepared is pending at that point.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

/** 确认后发撤单 */
class CancelConfirmListener implements DialogInterface.OnClickListener {
	final JYWTCDActivity screen;

	CancelConfirmListener(JYWTCDActivity screen) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
		JYWTCDActivity.sendCancelRequest(screen);
	}
}
