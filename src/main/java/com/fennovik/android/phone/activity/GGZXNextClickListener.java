/*
 * Steps to the next article of the current level.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

/** The article after the open one in its column. */
class GGZXNextClickListener implements View.OnClickListener {
	final GGZXActivity activity;

	GGZXNextClickListener(GGZXActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		int next = activity.currentLevel.selected + 1;
		// With selected 2 and 5 rows, row 3 opens. With selected 4, or -1, nothing happens.
		if (activity.currentLevel.selected >= 0 && next < activity.currentLevel.data.length) {
			GGZXItemClickListener.openArticle(activity, next);
		}
	}
}
