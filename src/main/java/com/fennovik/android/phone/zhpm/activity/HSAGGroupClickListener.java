/*
 * Returns false for every group click, so the list itself expands or collapses the group; the
 * constructor keeps nothing.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.view.View;
import android.widget.ExpandableListView;

/** A group title opens or closes the group (the list's own handling). */
class HSAGGroupClickListener implements ExpandableListView.OnGroupClickListener {
	HSAGGroupClickListener(HSAGActivity activity, byte unused) {
	}

	public boolean onGroupClick(ExpandableListView parent, View v, int group, long id) {
		return false;
	}
}
