/*
 * Moves one column across every row of the tab table in place, then hands the table back to the
 * adapter.
 */
package com.fennovik.android.phone.activity;

import kds.szkingdom.android.phone.widget.KdsTouchInterceptor;

/** A tab dragged from one row to another: both rows of tabNames and the list move with it. */
class TabDropListener implements KdsTouchInterceptor.DropListener {
	final HomeEditTabActivity activity;

	TabDropListener(HomeEditTabActivity activity) {
		this.activity = activity;
	}

	public void drop(int from, int to) {
		String[][] tabs = activity.tabNames;
		if (tabs == null || from == to || from < 0 || to < 0) {
			return;
		}
		for (String[] row : tabs) {
			String moved = row[from];
			int step = from < to ? 1 : -1;
			// Shifts the entries between from and to by one toward from, then puts the moved one
			// at to: moving 0 to 2 turns A B C into B C A.
			for (int i = from; i != to; i += step) {
				row[i] = row[i + step];
			}
			row[to] = moved;
		}
		activity.tabAdapter.setRows(tabs);
		activity.tabAdapter.notifyDataSetChanged();
	}
}
