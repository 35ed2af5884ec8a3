/*
 * Opens page 5301 on every click with no extra data, whatever state the screen is in.
 */
package com.fennovik.android.phone.news.activity;

import android.view.View;

/** "股票预警": the user's warning list (5301). */
class WarningButtonClickListener implements View.OnClickListener {
	final YJXXNewsActivity activity;

	WarningButtonClickListener(YJXXNewsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.navigateTo(5301, null, false);
	}
}
