/*
 * Any click opens page 107 through navigateTo, with no extra data and the last flag false.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

/** The title's market button: the market list (107). */
class BrowseNavListener implements View.OnClickListener {
	final HQNewBrowseActivity activity;

	BrowseNavListener(HQNewBrowseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.navigateTo(107, null, false);
	}
}
