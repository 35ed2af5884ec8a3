/*
 * Sends an HQListActivity to the main page 10 from the title's home button, with true as
 * navigateTo's third argument.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

/** The title's home button: the main page (10). */
class HomeButtonListener implements View.OnClickListener {
	final HQListActivity activity;

	HomeButtonListener(HQListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.navigateTo(10, null, true);
	}
}
