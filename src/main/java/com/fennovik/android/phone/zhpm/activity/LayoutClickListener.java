/*
 * Any click sends the activity to page 10 with no data, passing true as navigateTo's third
 * argument.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.view.View;

/** The title's home button: the main page (10). */
class LayoutClickListener implements View.OnClickListener {
	final ZHPMBaseActivity activity;

	LayoutClickListener(ZHPMBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.navigateTo(10, null, true);
	}
}
