/*
 * Forwards every click to the activity's addStock method, whichever view was clicked.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

/** "Add to watchlist" in the bottom bar. */
class PrimaryTabClickListener implements View.OnClickListener {
	final KdsBaseActivity activity;

	PrimaryTabClickListener(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.addStock();
	}
}
