/*
 * Reply handler for the JY_DKHDYH_HZCX transfer history. It fills resultStrings and resultColors
 * from columnCount-wide rows, passes them to setTableData, and shows a toast when no row came
 * back.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.common.protocol.AProtocol;

import custom.android.toast.MessageToast;

/** 划转历史应答：填表 */
class QueryResultCallback2 extends JYReply {
	final JY_DKHDYH_HZCXActivity screen;

	QueryResultCallback2(Activity activity, JY_DKHDYH_HZCXActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.resultStrings = JYTables.rows(p, screen.columnCount);
		screen.resultColors = JYTables.colors(screen.resultStrings, screen.columnCount, -1);
		screen.setTableData(screen.resultStrings, screen.resultColors);
		if (screen.resultStrings.length == 0) {
			MessageToast.show(screen, "没有划转记录");
		}
	}
}
