/*
 * Requests portrait orientation for the detail page whenever a landscape chart signals a switch;
 * the K-line listener inherits the same behaviour.
 */
package com.fennovik.android.phone.activity;

import android.content.pm.ActivityInfo;

import com.fennovik.android.phone.view.KLineChangeListener;

/** The landscape minute chart's switch button: back to portrait. */
class MinuteLandscapeListener implements KLineChangeListener {
	final HQStockDataInfoActivity activity;

	MinuteLandscapeListener(HQStockDataInfoActivity activity) {
		this.activity = activity;
	}

	public void onChange() {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
}
