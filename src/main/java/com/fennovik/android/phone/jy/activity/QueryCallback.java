/*
 * Reply handler for the JY_BJZR_YXDCX screen. It stores text rows of stringColumnCount fields,
 * computes colors over intColumnCount columns with argument 2, and hands both to setData.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.common.protocol.AProtocol;

/** 意向单应答：填表 */
class QueryCallback extends JYReply {
	final JY_BJZR_YXDCXActivity screen;

	QueryCallback(Activity activity, JY_BJZR_YXDCXActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		// stringTable stays on the screen because RowClickListener reads the tapped row from it.
		screen.stringTable = JYTables.rows(p, screen.stringColumnCount);
		screen.intTable = JYTables.colors(screen.stringTable, screen.intColumnCount, 2);
		screen.setData(screen.stringTable, screen.intTable);
	}
}
