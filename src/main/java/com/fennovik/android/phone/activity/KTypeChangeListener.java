/*
 * Switches the K-line period. Any bars cached for that period are shown at once, and a fresh
 * quote-detail request for the period is always sent.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.request.HQRequestSender;
import com.fennovik.android.phone.utils.DataCache;
import com.fennovik.android.phone.view.OnKTypeChangeListener;
import com.fennovik.common.data.kline.KLineData;

/** A new K-line period: the bars kept for it at once, then fresh ones. */
class KTypeChangeListener implements OnKTypeChangeListener {
	final HQStockDataInfoActivity activity;

	KTypeChangeListener(HQStockDataInfoActivity activity) {
		this.activity = activity;
	}

	public void onKTypeChanged(short period) {
		activity.priceScale = period;
		KLineData cached = DataCache.get(period);
		// With nothing cached, both charts keep their old bars until the reply arrives.
		if (cached != null) {
			activity.klineView.setData(cached, 1, 0);
			activity.landscapeKLineView.setIndicatorData(cached, 1);
		}
		// The request is sent even after a cache hit; its reply goes to a new QuoteDetailListener.
		HQRequestSender.requestQuoteDetail(new QuoteDetailListener(activity, activity), (short) activity.marketCode,
				activity.stockCode, activity.marketKind, period);
	}
}
