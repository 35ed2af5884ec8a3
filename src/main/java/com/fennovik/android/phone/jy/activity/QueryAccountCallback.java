/*
 * Reply handler for the JY_DKHDYH_ZJYE screen. It splits the reply into columnCount-wide text
 * rows, derives default colors from them and passes both to setTableData.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.common.protocol.AProtocol;

/** 资金余额应答：填表 */
class QueryAccountCallback extends JYReply {
	final JY_DKHDYH_ZJYEActivity screen;

	QueryAccountCallback(Activity activity, JY_DKHDYH_ZJYEActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.cellTexts = JYTables.rows(p, screen.columnCount);
		screen.cellValues = JYTables.colors(screen.cellTexts, screen.columnCount, -1);
		// Unlike several other table replies, no toast is shown when there are no rows.
		screen.setTableData(screen.cellTexts, screen.cellValues);
	}
}
