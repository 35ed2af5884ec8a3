/*
 * Handles a long press in SAGActivity's rankList. The flat position is unpacked into group and
 * child, SAGRanks.stock finds the stock, and addStock runs with the stock's code set on the
 * activity.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

/** A long press on a row adds its stock to the watchlist. */
class ItemLongClickListener1 implements AdapterView.OnItemLongClickListener {
	final SAGActivity activity;

	ItemLongClickListener1(SAGActivity activity) {
		this.activity = activity;
	}

	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		long packed = activity.rankList.getExpandableListPosition(position);
		// Group headers and any position that is not a child row return false, which leaves the
		// press unconsumed.
		if (ExpandableListView.getPackedPositionType(packed) != ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
			return false;
		}
		Bundle data = SAGRanks.stock(activity, ExpandableListView.getPackedPositionGroup(packed),
				ExpandableListView.getPackedPositionChild(packed));
		if (data == null) {
			return false;
		}
		// addStock takes no argument, so the code reaches it through the stockCode field set just
		// before the call.
		activity.stockCode = data.getString("stockCode");
		activity.addStock();
		return true;
	}
}
