/*
 * Position reply handler for JYCCCXActivity. It stores the rows as positionData and shows the page
 * at pageIndex. When showPage returns false, pageIndex steps back one, undoing PageClickListener's
 * advance.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.trade.TradeCCData;
import com.fennovik.common.protocol.trade.TradeProtocol;

/** 持仓应答：显示当前页的持仓（每页rowCount行） */
class ResultHandler extends JYReply {
	final JYCCCXActivity screen;

	ResultHandler(Activity activity, JYCCCXActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.positionData = new TradeCCData(((TradeProtocol) p).resp_rows);
		if (!JYCCCXActivityListeners.showPage(screen, p, screen.pageIndex)) {
			screen.pageIndex--;
		}
	}
}
