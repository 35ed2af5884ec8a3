/*
 * Reply handler for JYEDCX. It fills the table from columnCount-wide rows with default colors, and
 * shows a no-record toast when the reply has no rows.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.common.protocol.AProtocol;

import custom.android.toast.MessageToast;

/** 额度查询应答：填表 */
class QueryCallback3 extends JYReply {
	final JYEDCXActivity screen;

	QueryCallback3(Activity activity, JYEDCXActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.cellStrings = JYTables.rows(p, screen.columnCount);
		screen.cellInts = JYTables.colors(screen.cellStrings, screen.columnCount, -1);
		screen.setData(screen.cellStrings, screen.cellInts);
		// The empty check runs after setData, so the table still receives the empty arrays.
		if (screen.cellStrings.length == 0) {
			MessageToast.show(screen, "没有额度记录");
		}
	}
}
