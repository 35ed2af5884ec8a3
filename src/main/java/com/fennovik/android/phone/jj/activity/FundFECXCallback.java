/*
 * Fills the share table from the reply and clears screen.request. It builds rows of textColumns
 * strings plus a grid from JYTables.colors. Empty results still refresh the table, so old rows go
 * away, and then a toast says there are no shares.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;

import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.android.phone.jy.activity.JYTables;
import com.fennovik.common.protocol.AProtocol;

import custom.android.toast.MessageToast;

/** 份额查询应答：填表 */
class FundFECXCallback extends JYReply {
	final FundFECXActivity screen;

	FundFECXCallback(Activity activity, FundFECXActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.request = null;
		screen.textGrid = JYTables.rows(p, screen.textColumns);
		screen.intGrid = JYTables.colors(screen.textGrid, screen.intColumns, -1);
		screen.refreshData(screen.textGrid, screen.intGrid);
		if (screen.textGrid.length == 0) {
			MessageToast.show(screen, "没有基金份额");
		}
	}
}
