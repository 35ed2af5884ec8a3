/*
 * Returns false for every group tap, so ExpandableListView performs its own expand or collapse of
 * the group.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.view.View;
import android.widget.ExpandableListView;

/** A group title opens or closes the group (the list's own handling). */
class GroupClickListener implements ExpandableListView.OnGroupClickListener {
	GroupClickListener(ZXBActivity activity) {
	}

	public boolean onGroupClick(ExpandableListView parent, View v, int group, long id) {
		return false;
	}
}
