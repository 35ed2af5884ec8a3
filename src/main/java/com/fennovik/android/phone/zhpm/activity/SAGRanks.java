/*
 * Looks up SAGActivity's rankings by 0-based group. of picks rankData{group}, and stock turns one
 * row of it into the Bundle used for the detail page and the watchlist.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Bundle;

import com.fennovik.common.data.quote.RankResponse;

/** The ranking of a group, or null before its reply. */
final class SAGRanks {
	static RankResponse of(SAGActivity a, int group) {
		RankResponse[] all = { a.rankData0, a.rankData1, a.rankData2, a.rankData3, a.rankData4, a.rankData5,
				a.rankData6, a.rankData7, a.rankData8 };
		// A negative or too-large group gives null instead of an exception.
		return group >= 0 && group < all.length ? all[group] : null;
	}

	/** The stock of a row, for the detail page, or null when the row has no stock yet. */
	static Bundle stock(SAGActivity a, int group, int child) {
		RankResponse r = of(a, group);
		// Returns null before the reply arrives or for a child at or past count; stockNames is
		// read at the same index as stockCodes.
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
}
