/*
 * Handles a drag-and-drop reorder of the watchlist edit list, updating the stored watchlist
 * through UserStockManager first and then the adapter's rows.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.common.android.base.stock.UserStockManager;

import java.util.List;

import kds.szkingdom.android.phone.widget.KdsTouchInterceptor;

/** A stock dragged to another row: moved there in the list and in the stored watchlist. */
class StockDropListener implements KdsTouchInterceptor.DropListener {
	final UserStockEditActivity activity;

	StockDropListener(UserStockEditActivity activity) {
		this.activity = activity;
	}

	public void drop(int from, int to) {
		List<String[]> rows = activity.adapter.rows;
		// A drop onto its own row, or at a negative index, changes nothing.
		if (from == to || from < 0 || to < 0) {
			return;
		}
		// The dragged row's column 2 becomes UserStockManager's current code before addStock is
		// called with the target index.
		UserStockManager.getInstance().setCurrentStockCode(rows.get(from)[2]);
		UserStockManager.getInstance().addStock(to, false);
		// Remove then add shifts the rows in between: moving 1 to 3 in [A,B,C,D] gives [A,C,D,B].
		rows.add(to, rows.remove(from));
		activity.adapter.notifyDataSetChanged();
	}
}
