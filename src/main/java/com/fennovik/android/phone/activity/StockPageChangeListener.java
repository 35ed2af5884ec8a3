/*
 * After each flip of the stock page's flipper, reapplies the page's orientation rule, then
 * requests quote data with false, whatever index was reached.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.widget.PageChangeListener;

/** A swipe to another page of the flipper: its orientation rule and its data. */
class StockPageChangeListener implements PageChangeListener {
	final HQStockDataInfoActivity activity;

	StockPageChangeListener(Activity a, HQStockDataInfoActivity activity) {
		this.activity = activity;
	}

	public void onFlip(int index) {
		activity.updateOrientation();
		activity.requestQuoteData(false);
	}
}
