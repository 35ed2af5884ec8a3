/*
 * Applies trade-screen replies for one request kind fixed by tag. Tag 1 shows the order result.
 * Any other tag spreads the first reply row over the available amounts and the account choice, and
 * over ten quote levels when the row is wide enough.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.trade.TradeProtocol;
import com.fennovik.common.util.NumberUtils;
import com.fennovik.common.util.StringUtils;

/** 买卖页应答：tag 0 为委托前查询（可买卖量、可用金额、五档行情），1 为委托结果 */
class TradeReplyCallback extends JYReply {
	final JYTradeActivity screen;
	final int tag;

	TradeReplyCallback(Activity activity, JYTradeActivity screen, int tag) {
		super(activity);
		this.screen = screen;
		this.tag = tag;
	}

	@Override
	protected void onReply(AProtocol p) {
		String[][] rows = ((TradeProtocol) p).resp_rows;
		// With no rows the row is empty, so every col call below returns "".
		String[] r = rows != null && rows.length > 0 ? rows[0] : new String[0];
		if (tag == 1) {
			screen.showAlertDialog("委托结果", "委托已提交，合同序号：" + col(r, 0), "确定", null, null, null);
			return;
		}
		// 可买数量、股份可用、可用金额、账户类别、最新价，后面买1-5、卖1-5价和量
		JYTradeActivity.showAvailable(screen, col(r, 0), col(r, 1), col(r, 2));
		if (!StringUtils.isEmpty(col(r, 3))) {
			JYTradeActivity.selectAccount(screen, col(r, 3));
		}
		// Ten levels need 25 columns: prices sit in columns 5 to 14 and volumes in 15 to 24.
		if (r.length >= 25) {
			String last = col(r, 4);
			String[] prices = new String[10];
			String[] amounts = new String[10];
			int[] colors = new int[10];
			float base = NumberUtils.parseFloat(last);
			for (int i = 0; i < 10; i++) {
				prices[i] = col(r, 5 + i);
				amounts[i] = col(r, 15 + i);
				float v = NumberUtils.parseFloat(prices[i]);
				// Colour is 1 for zero or a price equal to the last price, 2 above it and 0 below
				// it; with last 10.00, a price of 10.05 gives 2 and 9.98 gives 0.
				colors[i] = v == 0f || v == base ? 1 : v > base ? 2 : 0;
			}
			screen.showQuotes(prices, amounts, colors, last, last);
		}
	}

	/**
	 * A column that is out of range or null reads as "".
	 */
	static String col(String[] r, int i) {
		return i < r.length && r[i] != null ? r[i] : "";
	}
}
