/*
 * Shared row helpers for the ranking lists. stock turns a ranking row into a Bundle holding
 * stockCode, stockName and marketId. addStock maps a long-pressed list position to that stock,
 * sets the code on the activity, then calls the activity's addStock.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Bundle;
import android.widget.ExpandableListView;

import com.fennovik.common.data.quote.RankResponse;

/** The rankings' rows: a row's stock (for the detail page 111) and a long press into the watchlist. */
final class RankRows {

	/** The stock of row child of ranking r, or null before its reply. */
	static Bundle stock(RankResponse r, int child) {
		// Returns null for a null ranking, a child at or past count, or missing codes. stockNames
		// is read at the same index, so it must be at least as long as the rows counted.
		if (r == null || child >= r.count || r.stockCodes == null) {
			return null;
		}
		Bundle data = new Bundle();
		data.putString("stockCode", r.stockCodes[child]);
		data.putString("stockName", r.stockNames[child]);
		// Without marketIds the market is sent as 0.
		data.putInt("marketId", r.marketIds == null ? 0 : r.marketIds[child]);
		return data;
	}

	/** Adds the stock of the long-pressed row (a flat list position) to the watchlist; ranks by group. */
	static boolean addStock(ZHPMBaseActivity a, ExpandableListView list, int position, RankResponse[] ranks) {
		long packed = list.getExpandableListPosition(position);
		if (ExpandableListView.getPackedPositionType(packed) != ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
			return false;
		}
		int group = ExpandableListView.getPackedPositionGroup(packed);
		// A group past the end of the array gives no stock rather than an exception, so a shorter
		// ranks array simply ignores the extra groups.
		Bundle data = group < ranks.length ? stock(ranks[group], ExpandableListView.getPackedPositionChild(packed)) : null;
		if (data == null) {
			return false;
		}
		// addStock takes no argument, so the code travels through the activity's stockCode field.
		a.stockCode = data.getString("stockCode");
		a.addStock();
		return true;
	}
}
