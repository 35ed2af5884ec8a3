/*
 * Sends one quote request, then reposts itself on the flipper after KdsSysConfig.hqRefreshTimes,
 * so it repeats until removed from that view's queue.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.config.KdsSysConfig;

/** The timed refresh of the quote while auto refresh is on. */
class StockRefreshRunnable implements Runnable {
	final HQStockDataInfoActivity activity;

	StockRefreshRunnable(HQStockDataInfoActivity activity) {
		this.activity = activity;
	}

	public void run() {
		HQStockDataInfoActivity.sendQuoteRequest(activity);
		activity.contentFlipper.postDelayed(this, KdsSysConfig.hqRefreshTimes);
	}
}
