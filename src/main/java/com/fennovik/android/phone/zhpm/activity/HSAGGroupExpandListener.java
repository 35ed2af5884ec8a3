/*
 * Expanding a group passes its 0-based position to HSAGActivity.startRankLoad, so each group loads
 * its own ranking.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.widget.ExpandableListView;

/** An opened group loads its ranking. */
class HSAGGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
	final HSAGActivity activity;

	HSAGGroupExpandListener(HSAGActivity activity) {
		this.activity = activity;
	}

	public void onGroupExpand(int group) {
		activity.startRankLoad(group);
	}
}
