/*
 * Group click handler for the expandable first level.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.ExpandableListView;

/** A group of the first level opens like a row. */
class CsAdapterCallback implements ExpandableListView.OnGroupClickListener {
	final CsZiXunActivity activity;

	CsAdapterCallback(CsZiXunActivity activity, byte unused) {
		this.activity = activity;
	}

	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// Opens the clicked group's row as level 1 through openRow; returning true tells the list
		// the click is handled, so the group does not expand.
		CsZiXunListeners.openRow(activity, activity.rowData[groupPosition], 1);
		return true;
	}
}
