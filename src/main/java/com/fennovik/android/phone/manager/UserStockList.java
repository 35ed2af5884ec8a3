/*
 * Returns the watchlist rows, newest first, in a new ArrayList, so callers can add or remove
 * entries; Arrays.asList alone would give a fixed-size list.
 */
package com.fennovik.android.phone.manager;

import com.fennovik.android.phone.keyboardelf.UserStockSQLMgr;
import com.fennovik.common.android.base.OriginalContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The watchlist rows in list order (UserStockSQLMgr.queryAllInvert: [1] name, [2] code). */
public class UserStockList {

	public static List<String[]> getStocks() {
		return new ArrayList<String[]>(Arrays.asList(UserStockSQLMgr.queryAllInvert(OriginalContext.getContext())));
	}
}
