/*
 * Requests index quotes from IndexQuoteCache, then reschedules itself after
 * KdsSysConfig.hqRefreshTimes milliseconds through RefreshScheduler, which keeps one pending copy.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.config.KdsSysConfig;
import com.fennovik.android.phone.data.IndexQuoteCache;

/** Asks for the index quotes again every refresh interval. */
class RefreshTask implements Runnable {
	final MainTabActivity host;

	RefreshTask(MainTabActivity host) {
		this.host = host;
	}

	public void run() {
		IndexQuoteCache.request();
		RefreshScheduler.postDelayed(this, KdsSysConfig.hqRefreshTimes);
	}
}
