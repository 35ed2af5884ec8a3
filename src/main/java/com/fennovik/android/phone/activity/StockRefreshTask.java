/*
 * Each run asks the watchlist page for fresh quotes once; it does not reschedule itself.
 */
package com.fennovik.android.phone.activity;

/** Auto refresh of the watchlist quotes. */
class StockRefreshTask implements Runnable {
	final HomeUserStockActivity activity;

	StockRefreshTask(HomeUserStockActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.requestStockQuotes();
	}
}
