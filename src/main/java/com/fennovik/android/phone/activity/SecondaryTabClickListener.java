/*
 * Forwards every click to the activity's deleteStock method; the clicked view is not examined.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

/** "Delete from watchlist" in the bottom bar. */
class SecondaryTabClickListener implements View.OnClickListener {
	final KdsBaseActivity activity;

	SecondaryTabClickListener(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.deleteStock();
	}
}
