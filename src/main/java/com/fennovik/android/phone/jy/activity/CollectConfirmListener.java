/*
 * Dialog confirm handler for the fund collection screen: any button click passes the screen it was
 * built with to submitCollect.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

class CollectConfirmListener implements DialogInterface.OnClickListener {
	final JY_DKHDYH_ZJGJActivity screen;

	CollectConfirmListener(JY_DKHDYH_ZJGJActivity screen) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
		JY_DKHDYH_ZJGJActivity.submitCollect(screen);
	}
}
