/*
 * Opens page 111 for a tapped row of HAGActivity's rankings. Group g reads rankData{g}, and
 * RankRows.stock turns the row into the stock's Bundle.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.fennovik.common.data.quote.RankResponse;

/** A row opens its stock's detail (page 111). */
class HAGChildClickListener implements ExpandableListView.OnChildClickListener {
	final HAGActivity activity;

	HAGChildClickListener(HAGActivity activity) {
		this.activity = activity;
	}

	public boolean onChildClick(ExpandableListView parent, View v, int group, int child, long id) {
		HAGActivity a = activity;
		// The array is rebuilt on every click, so it sees replies that arrived since the last one;
		// groups must stay within 0–8 to index it.
		RankResponse[] ranks = { a.rankData0, a.rankData1, a.rankData2, a.rankData3, a.rankData4, a.rankData5,
				a.rankData6, a.rankData7, a.rankData8 };
		Bundle data = RankRows.stock(ranks[group], child);
		if (data != null) {
			activity.navigateTo(111, data, false);
		}
		// Returns true even when the row has no stock yet, so the click always counts as handled.
		return true;
	}
}
