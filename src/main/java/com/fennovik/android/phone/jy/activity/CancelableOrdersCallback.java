/*
 * Handles the cancelable orders reply. It turns the reply into rows, copies chosen columns into
 * parallel arrays by row index, resets the selection, and refreshes the list.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.common.protocol.AProtocol;

import custom.android.toast.MessageToast;

/** 可撤委托应答：填表并记下各笔的时间、名称、代码和合同序号 */
class CancelableOrdersCallback extends JYReply {
	final JYWTCDActivity screen;

	CancelableOrdersCallback(Activity activity, JYWTCDActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		String[][] rows = JYTables.rows(p, screen.columns);
		int n = rows.length;
		screen.orderNames = new String[n];
		screen.stockCodes = new String[n];
		screen.orderTimes = new String[n];
		screen.orderIds = new String[n];
		// Column 0 is the name, 1 the code, 8 the time and 10 the id, so every row needs at least
		// 11 columns; each array index matches its row.
		for (int i = 0; i < n; i++) {
			screen.orderNames[i] = rows[i][0];
			screen.stockCodes[i] = rows[i][1];
			screen.orderTimes[i] = rows[i][8];
			screen.orderIds[i] = rows[i][10];
		}
		screen.cellValues = rows;
		screen.cellColors = JYTables.colors(rows, screen.rows, 2);
		// Clears any single selection from the previous list so a cancel cannot target an order
		// that is no longer listed.
		screen.orderService = null;
		screen.loaded = true;
		screen.listAdapter.setData(rows, screen.cellColors);
		// Runs even for zero rows, so an empty reply clears the old list before the notice
		// appears.
		screen.listAdapter.notifyDataSetInvalidated();
		if (n == 0) {
			MessageToast.show(screen, "没有可撤的委托");
		}
	}
}
