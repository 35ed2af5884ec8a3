/*
 * Wraps UserStockSQLMgr behind a lazily created singleton, always using the OriginalContext
 * context. Membership is checked against the comma-joined code string. add inserts a row holding
 * only the code and fixed group fields. addStock(position, append) rebuilds the whole table in a
 * new order. upload sends the codes with their markets to the cloud.
 */
package com.fennovik.common.android.base.stock;

import android.content.Context;

import com.fennovik.android.phone.keyboardelf.UserStockSQLMgr;
import com.fennovik.android.phone.netreq.UserStockReq;
import com.fennovik.common.android.base.OriginalContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The watchlist by stock code, as the quote and trade screens use it, kept in UserStockSQLMgr's
 * table (listed newest first). The current stock is the one a screen last offered to add.
 */
public class UserStockManager {
	private static UserStockManager instance;
	private String currentStockCode;

	public static synchronized UserStockManager getInstance() {
		if (instance == null) {
			instance = new UserStockManager();
		}
		return instance;
	}

	private static Context context() {
		return OriginalContext.getContext();
	}

	public int getCount() {
		return UserStockSQLMgr.getUserStockCount(context());
	}

	public int getStockCount() {
		return getCount();
	}

	/** The codes, comma-separated, in list order. */
	public String getStockCodes() {
		return UserStockSQLMgr.getStockCodes(context());
	}

	public boolean contains(String stockCode) {
		// Only whole codes match, since the string is split on commas before comparing.
		return Arrays.asList(getStockCodes().split(",")).contains(stockCode);
	}

	/** Adds the stock on top of the list; false when it is there already. */
	public boolean add(String stockCode) {
		if (contains(stockCode)) {
			return false;
		}
		// Only the stock code plus the fixed "自选" and "0" values are given; the other arguments
		// are empty strings.
		UserStockSQLMgr.insertData(context(), "", stockCode, "", "", "自选", "0", "", "");
		return true;
	}

	public boolean addStock(String stockCode) {
		return add(stockCode);
	}

	public boolean addUserStock(String stockCode) {
		return add(stockCode);
	}

	public void setCurrentStockCode(String stockCode) {
		currentStockCode = stockCode;
	}

	public String getCurrentStockCode() {
		return currentStockCode;
	}

	/** Puts the current stock at the end of the list (append) or at row position; a stock already listed moves there. */
	public void addStock(int position, boolean append) {
		List<String[]> rows = new ArrayList<String[]>(Arrays.asList(UserStockSQLMgr.queryAllInvert(context())));
		String[] row = { "", "", currentStockCode, "", "", "自选", "0", "", "" };
		// Column 2 holds the code; a listed stock keeps its old row, so its other columns survive
		// the move.
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(i)[2].equals(currentStockCode)) {
				row = rows.remove(i);
				break;
			}
		}
		// The position is clamped to the list size; e.g. rows A, B, C with current B and position
		// 0 become B, A, C, and with append they become A, C, B.
		rows.add(append ? rows.size() : Math.min(position, rows.size()), row);
		UserStockSQLMgr.deleteAll(context());
		// Rows are inserted from last to first and each insert lands on top, so the table ends in
		// list order; column 0 is not passed back.
		for (int i = rows.size() - 1; i >= 0; i--) {
			String[] r = rows.get(i);
			UserStockSQLMgr.insertData(context(), r[1], r[2], r[3], r[4], r[5], r[6], r[7], r[8]);
		}
	}

	/** Replaces the cloud watchlist (group 自选) with this one. */
	public void upload() {
		UserStockReq.reqZXGTBUpload(UserStockSQLMgr.selectStockCodes_Market(context()), "自选", null, "zxgtb_upload",
				false);
	}
}
