/*
 * Fills JYCJCXListActivity with the trade-list reply, colouring rows by column 2, and shows a
 * toast when no rows come back.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.common.protocol.AProtocol;

import custom.android.toast.MessageToast;

/** 当日成交、历史成交应答：填表（买入红、卖出蓝） */
class ListQueryCallback extends JYReply {
	final JYCJCXListActivity screen;

	ListQueryCallback(Activity activity, JYCJCXListActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.cellStrings = JYTables.rows(p, screen.columnCount);
		// Reads the direction from column 2 of every row, so columnCount has to be at least 3.
		screen.cellInts = JYTables.colors(screen.cellStrings, screen.columnCount, 2);
		screen.setData(screen.cellStrings, screen.cellInts);
		// The empty table is still set before the toast, so old rows are cleared.
		if (screen.cellStrings.length == 0) {
			MessageToast.show(screen, "没有成交记录");
		}
	}
}
