/*
 * Opens page 111 with the tapped child's stock bundle, taken from the ranking of that child's
 * group.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

/** A row opens its stock's detail (page 111). */
class ChildClickListener implements ExpandableListView.OnChildClickListener {
	final ZXBActivity activity;

	ChildClickListener(ZXBActivity activity) {
		this.activity = activity;
	}

	public boolean onChildClick(ExpandableListView parent, View v, int group, int child, long id) {
		Bundle data = RankRows.stock(ZXBRankCallback.ranks(activity)[group], child);
		// A null bundle means there is no stock at that row; the tap is still consumed by the
		// return of true.
		if (data != null) {
			activity.navigateTo(111, data, false);
		}
		return true;
	}
}
