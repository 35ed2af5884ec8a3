/*
 * A PageClickListener bound to page 1000 for the given activity.
 */
package com.fennovik.android.phone.activity;

/** Trade: the trade home (login first there). */
class TradeNavClickListener extends PageClickListener {
	TradeNavClickListener(KdsBaseActivity activity) {
		super(activity, 1000);
	}
}
