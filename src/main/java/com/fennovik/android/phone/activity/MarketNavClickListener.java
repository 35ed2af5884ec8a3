package com.fennovik.android.phone.activity;

/** Market: the home tabs. */
class MarketNavClickListener extends PageClickListener {
	MarketNavClickListener(KdsBaseActivity activity) {
		super(activity, 10);
	}
}
