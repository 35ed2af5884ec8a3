/*
 * Reply handler for the JY_DKHDYH_ZZCX screen. It cuts the reply into columnCount-wide text rows,
 * computes default colors and gives both to setTableData.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.common.protocol.AProtocol;

/** 转账记录应答：填表 */
class QueryBankCallback extends JYReply {
	final JY_DKHDYH_ZZCXActivity screen;

	QueryBankCallback(Activity activity, JY_DKHDYH_ZZCXActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.cellTexts = JYTables.rows(p, screen.columnCount);
		screen.cellValues = JYTables.colors(screen.cellTexts, screen.columnCount, -1);
		// No message is shown for an empty reply; the table simply receives empty arrays.
		screen.setTableData(screen.cellTexts, screen.cellValues);
	}
}
