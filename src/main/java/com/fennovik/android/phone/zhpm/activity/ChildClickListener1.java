/*
 * Looks up the tapped child's stock through SAGRanks and, when there is one, navigates to page 111
 * with it.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

/** A row opens its stock's detail (page 111). */
class ChildClickListener1 implements ExpandableListView.OnChildClickListener {
	final SAGActivity activity;

	ChildClickListener1(SAGActivity activity) {
		this.activity = activity;
	}

	public boolean onChildClick(ExpandableListView parent, View v, int group, int child, long id) {
		Bundle data = SAGRanks.stock(activity, group, child);
		if (data != null) {
			activity.navigateTo(111, data, false);
		}
		// Returns true even with no stock, so the list does nothing further with the tap.
		return true;
	}
}
