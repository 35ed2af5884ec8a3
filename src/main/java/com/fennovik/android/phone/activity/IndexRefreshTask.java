/*
 * Requests the index quotes, then reposts itself on the bottom bar after
 * KdsSysConfig.hqRefreshTimes milliseconds, so a single post starts an endless cycle.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.config.KdsSysConfig;
import com.fennovik.android.phone.data.IndexQuoteCache;

/** Asks for the index quotes again every refresh interval. */
class IndexRefreshTask implements Runnable {
	final KdsBaseActivity activity;

	IndexRefreshTask(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public void run() {
		IndexQuoteCache.request();
		// The loop keeps running until this task is removed from the bar's message queue.
		activity.bottomBar.postDelayed(this, KdsSysConfig.hqRefreshTimes);
	}
}
