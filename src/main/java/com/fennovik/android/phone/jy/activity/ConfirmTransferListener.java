/*
 * Confirm handler for JY_DKHDYH_ZJHZActivity: any button click passes the held screen to
 * submitTransfer.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

class ConfirmTransferListener implements DialogInterface.OnClickListener {
	final JY_DKHDYH_ZJHZActivity screen;

	ConfirmTransferListener(JY_DKHDYH_ZJHZActivity screen) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
		JY_DKHDYH_ZJHZActivity.submitTransfer(screen);
	}
}
