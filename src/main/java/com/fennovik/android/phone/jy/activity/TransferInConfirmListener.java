/*
 * Confirm handler that calls JY_DKHDYH_YZZActivity.submitTransfer for the stored screen, whatever
 * button id arrives.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

class TransferInConfirmListener implements DialogInterface.OnClickListener {
	final JY_DKHDYH_YZZActivity screen;

	TransferInConfirmListener(JY_DKHDYH_YZZActivity screen) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
		JY_DKHDYH_YZZActivity.submitTransfer(screen);
	}
}
