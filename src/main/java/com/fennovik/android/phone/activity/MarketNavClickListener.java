/*
 * A PageClickListener fixed to page 9, with all click handling inherited.
 */
package com.fennovik.android.phone.activity;

/** Market: the other version's home tab host (page 9), whose first tab is the grid (page 11). */
class MarketNavClickListener extends PageClickListener {
	MarketNavClickListener(KdsBaseActivity activity) {
		super(activity, 9);
	}
}
