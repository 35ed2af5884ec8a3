/*
 * On each expansion, starts the ranking thread for that group through ZXBActivity's static
 * startRankThread; collapsing does nothing.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.widget.ExpandableListView;

/** An opened group loads its ranking. */
class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
	final ZXBActivity activity;

	GroupExpandListener(ZXBActivity activity) {
		this.activity = activity;
	}

	public void onGroupExpand(int group) {
		ZXBActivity.startRankThread(activity, group);
	}
}
