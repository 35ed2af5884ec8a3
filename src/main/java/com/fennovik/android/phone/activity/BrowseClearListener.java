/*
 * Click handler that clears the browse history through clearHistory, whichever view was clicked.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

/** The title's clear button. */
class BrowseClearListener implements View.OnClickListener {
	final HQNewBrowseActivity activity;

	BrowseClearListener(HQNewBrowseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.clearHistory();
	}
}
