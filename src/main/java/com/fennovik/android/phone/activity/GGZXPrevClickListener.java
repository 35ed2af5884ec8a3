/*
 * Steps to the previous article. A selected value of 0 or -1 is ignored, so it never goes above
 * the first row.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

/** The article before the open one in its column. */
class GGZXPrevClickListener implements View.OnClickListener {
	final GGZXActivity activity;

	GGZXPrevClickListener(GGZXActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (activity.currentLevel.selected > 0) {
			GGZXItemClickListener.openArticle(activity, activity.currentLevel.selected - 1);
		}
	}
}
