/*
 * Order query reply: rows are cut to dataColumnCount columns, names, codes and dates are copied
 * into parallel arrays on the screen, the table and its colour flags are stored, and the list is
 * redrawn.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;

import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.android.phone.jy.activity.JYTables;
import com.fennovik.common.protocol.AProtocol;

import custom.android.toast.MessageToast;

/** 委托查询应答：填表并记下各笔的日期、代码和名称 */
class DataCallback extends JYReply {
	final FundWTCXListActivity screen;

	DataCallback(Activity activity, FundWTCXListActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		String[][] rows = JYTables.rows(p, screen.dataColumnCount);
		// The arrays are rebuilt on each reply, so their length always matches the new row count.
		screen.names = new String[rows.length];
		screen.codes = new String[rows.length];
		screen.dates = new String[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Column 0 holds the name and column 6 the date, so each row needs at least 7 columns
			// and the CODE column.
			screen.names[i] = rows[i][0];
			screen.codes[i] = rows[i][FundOrderColumns.CODE];
			screen.dates[i] = rows[i][6];
		}
		screen.resultTable = rows;
		screen.resultFlags = JYTables.colors(rows, screen.flagColumnCount, -1);
		screen.refreshData(rows, screen.resultFlags);
		// An empty reply still clears the table before the toast is shown.
		if (rows.length == 0) {
			MessageToast.show(screen, "没有委托记录");
		}
	}
}
