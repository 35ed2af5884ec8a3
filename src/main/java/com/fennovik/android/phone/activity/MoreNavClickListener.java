/*
 * Shows the activity's watchlist dialog on every tap, whichever view was tapped.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

/** More: the page's own menu. */
class MoreNavClickListener implements View.OnClickListener {
	final KdsBaseActivity activity;

	MoreNavClickListener(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.showWatchlistDialog();
	}
}
