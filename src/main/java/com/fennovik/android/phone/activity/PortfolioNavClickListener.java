/*
 * A PageClickListener whose clicks always open page id 100.
 */
package com.fennovik.android.phone.activity;

/** Portfolio: the watchlist. */
class PortfolioNavClickListener extends PageClickListener {
	PortfolioNavClickListener(KdsBaseActivity activity) {
		super(activity, 100);
	}
}
