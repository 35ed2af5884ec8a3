/*
 * Order list reply handler for JYQueryActivity. Rows are cut at cellColumnCount fields and colors
 * are computed over columnCount columns with argument 2. Both go to setData, and an empty reply
 * shows a no-order toast.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.common.protocol.AProtocol;

import custom.android.toast.MessageToast;

/** 委托列表应答：填表（买入红、卖出蓝） */
class QueryResultCallback extends JYReply {
	final JYQueryActivity screen;

	QueryResultCallback(Activity activity, JYQueryActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.cellStrings = JYTables.rows(p, screen.cellColumnCount);
		screen.cellInts = JYTables.colors(screen.cellStrings, screen.columnCount, 2);
		screen.setData(screen.cellStrings, screen.cellInts);
		if (screen.cellStrings.length == 0) {
			MessageToast.show(screen, "没有委托记录");
		}
	}
}
