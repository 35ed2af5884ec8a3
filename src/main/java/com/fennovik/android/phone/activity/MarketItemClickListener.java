/*
 * Opens the page found at the picked index of MarketConfig.marketPages, so the dialog's items must
 * follow that array's order.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.util.MarketConfig;

/** A market opens its quote page. */
class MarketItemClickListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;

	MarketItemClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.navigateTo(MarketConfig.marketPages[which], null, false);
	}
}
