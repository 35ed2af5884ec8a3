/*
 * Position reply handler for MyJYCCCXActivity. It stores the response rows as TradeCCData, then
 * asks showPage to render the current page, stepping pageIndex back by one when showPage returns
 * false.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.trade.TradeCCData;
import com.fennovik.common.protocol.trade.TradeProtocol;

/** MyJYCCCXActivity的持仓应答：同上 */
class QueryRequestCallback extends JYReply {
	final MyJYCCCXActivity screen;

	QueryRequestCallback(Activity activity, MyJYCCCXActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.tradeCcData = new TradeCCData(((TradeProtocol) p).resp_rows);
		// For example, paging to index 3 with no data there makes showPage fail, and pageIndex
		// returns to 2.
		if (!JYCCCXActivityListeners.showPage(screen, p, screen.pageIndex)) {
			screen.pageIndex--;
		}
	}
}
