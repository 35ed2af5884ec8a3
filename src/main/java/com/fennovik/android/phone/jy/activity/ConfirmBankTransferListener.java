/*
 * Confirm handler for the transfer dialog on JY_DKHDYH_ZZYActivity: any click runs
 * submitBankTransfer for the screen passed in at construction.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

class ConfirmBankTransferListener implements DialogInterface.OnClickListener {
	final JY_DKHDYH_ZZYActivity screen;

	ConfirmBankTransferListener(JY_DKHDYH_ZZYActivity screen) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
		JY_DKHDYH_ZZYActivity.submitBankTransfer(screen);
	}
}
