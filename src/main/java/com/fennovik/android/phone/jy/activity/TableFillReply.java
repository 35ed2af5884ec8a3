/*
 * Shared reply handler for date-range query screens. Rows of fieldCount fields and default colors
 * over columnCount columns go to the screen's adapter, which is invalidated so it redraws. An
 * empty reply shows emptyText.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.common.protocol.AProtocol;

import custom.android.toast.MessageToast;

/** 日期查询页的应答：填表，没有记录时提示emptyText */
class TableFillReply extends JYReply {
	final JYQueryActivity screen;
	final String emptyText;

	TableFillReply(Activity activity, JYQueryActivity screen, String emptyText) {
		super(activity);
		this.screen = screen;
		this.emptyText = emptyText;
	}

	@Override
	protected void onReply(AProtocol p) {
		// tableData stays on the screen because TableRowListener reads the tapped row from it.
		screen.tableData = JYTables.rows(p, screen.fieldCount);
		screen.tableColors = JYTables.colors(screen.tableData, screen.columnCount, -1);
		screen.adapter.setData(screen.tableData, screen.tableColors);
		screen.adapter.notifyDataSetInvalidated();
		if (screen.tableData.length == 0) {
			MessageToast.show(screen, emptyText);
		}
	}
}
