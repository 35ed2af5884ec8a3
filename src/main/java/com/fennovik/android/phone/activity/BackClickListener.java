/*
 * Back handling for two screens: with home set it defers to HomeCsListeners.back; otherwise it
 * pops the previous level off ZixunListActivity's stack, or finishes the screen when the stack is
 * empty.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

/** Back: up one level, or leave at the top. */
class BackClickListener implements View.OnClickListener {
	final ZixunListActivity activity;
	HomeCsZiXunActivity home;

	BackClickListener(ZixunListActivity activity) {
		this.activity = activity;
	}

	BackClickListener(HomeCsZiXunActivity home) {
		// activity is null on this path, so onClick must return before it is touched.
		this((ZixunListActivity) null);
		this.home = home;
	}

	public void onClick(View v) {
		if (home != null) {
			HomeCsListeners.back(home, false);
			return;
		}
		if (activity.levels.isEmpty()) {
			activity.finish();
		} else {
			activity.currentLevel = activity.levels.pop();
			activity.levelContainer.removeAllViews();
			activity.levelContainer.addView(activity.currentLevel.listView);
		}
	}
}
