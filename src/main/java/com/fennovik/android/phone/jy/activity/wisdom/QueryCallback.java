/*
 * Puts the first cell of the first reply row into availableView, or "0" when there are no rows;
 * the reply must be a TradeProtocol.
 */
package com.fennovik.android.phone.jy.activity.wisdom;

import android.app.Activity;

import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.trade.TradeProtocol;

/** 可买卖量应答 */
class QueryCallback extends JYReply {
	final MyJYTradeActivity screen;

	QueryCallback(Activity activity, MyJYTradeActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		String[][] rows = ((TradeProtocol) p).resp_rows;
		screen.availableView.setText(rows != null && rows.length > 0 ? rows[0][0] : "0");
	}
}
