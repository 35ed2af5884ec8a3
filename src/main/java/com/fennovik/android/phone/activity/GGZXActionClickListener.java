/*
 * The refresh button. With newsType "0" the article at resourceKey is fetched again. Otherwise the
 * column is reloaded only while level 0 is shown, and deeper levels ignore the tap.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

/** The title's refresh: the screen's article or column asked again. */
class GGZXActionClickListener implements View.OnClickListener {
	final GGZXActivity activity;

	GGZXActionClickListener(GGZXActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if ("0".equals(activity.newsType)) {
			activity.loadContent(activity.resourceKey);
		} else if (activity.currentLevel.level == 0) {
			activity.loadLevel(activity.resourceKey, 1);
		}
	}
}
