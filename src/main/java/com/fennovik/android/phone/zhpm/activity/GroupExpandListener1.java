/*
 * Each time a group opens, asks the activity to start loading that group's ranking, and reopening
 * a group starts it again.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.widget.ExpandableListView;

/** An opened group loads its ranking. */
class GroupExpandListener1 implements ExpandableListView.OnGroupExpandListener {
	final SAGActivity activity;

	GroupExpandListener1(SAGActivity activity) {
		this.activity = activity;
	}

	public void onGroupExpand(int group) {
		activity.startRankLoader(group);
	}
}
