/*
 * Delegates every click to the activity's onNavigateBack, so any back rule lives in the activity,
 * not here.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

/** The title's left button: the site's previous page, else the previous screen. */
class WebSiteLogoClickListener implements View.OnClickListener {
	final KdsBaseActivity activity;

	WebSiteLogoClickListener(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onNavigateBack();
	}
}
