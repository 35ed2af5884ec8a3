/*
 * A PageClickListener fixed to page 5200 for the given activity.
 */
package com.fennovik.android.phone.activity;

/** The message count opens the stock-warning messages. */
class ThirdTabClickListener extends PageClickListener {
	ThirdTabClickListener(KdsBaseActivity activity) {
		super(activity, 5200);
	}
}
