/*
 * Builds the browse history string from KdsMyfootprintSQLMgr rows and clears the history through
 * the same manager; the market id is fixed.
 */
package com.fennovik.common.android.base.record;

import com.fennovik.android.phone.sql.KdsMyfootprintSQLMgr;
import com.fennovik.common.android.base.OriginalContext;

/** The recently browsed stocks: the footprints the stock page records (comma-separated codes), last seen first. */
public class BrowseRecord {
	private static final BrowseRecord instance = new BrowseRecord();

	public static BrowseRecord getInstance() {
		return instance;
	}

	/** 3: Shanghai and Shenzhen. */
	public int getMarketId() {
		return 3;
	}

	public String getCode() {
		StringBuilder codes = new StringBuilder();
		for (String[] row : KdsMyfootprintSQLMgr.queryAll(OriginalContext.getContext())) {
			// Joins the first column of each row in query order with commas; e.g. rows A, B give
			// "A,B", and no rows give an empty string.
			codes.append(codes.length() == 0 ? "" : ",").append(row[0]);
		}
		return codes.toString();
	}

	public void clear() {
		KdsMyfootprintSQLMgr.deleteAll(OriginalContext.getContext());
	}
}
