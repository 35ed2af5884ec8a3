/*
 * Rebuilds the deal table from the reply: rows of columnCount strings, a matching grid from
 * JYTables.colors, then both passed to refreshData. The table is refreshed even when empty, so old
 * rows go away before the no-records toast.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;

import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.android.phone.jy.activity.JYTables;
import com.fennovik.common.protocol.AProtocol;

import custom.android.toast.MessageToast;

/** 成交查询应答：填表 */
class FundDealQueryCallback extends JYReply {
	final FundCJCXActivity screen;

	FundDealQueryCallback(Activity activity, FundCJCXActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.cellValues = JYTables.rows(p, screen.columnCount);
		screen.cellFlags = JYTables.colors(screen.cellValues, screen.columnCount, -1);
		screen.refreshData(screen.cellValues, screen.cellFlags);
		if (screen.cellValues.length == 0) {
			MessageToast.show(screen, "没有成交记录");
		}
	}
}
