package com.fennovik.android.phone.activity;

/** Market: the old screens' home grid (page 11). */
class MarketNavClickListener extends PageClickListener {
	MarketNavClickListener(KdsBaseActivity activity) {
		super(activity, 11);
	}
}
