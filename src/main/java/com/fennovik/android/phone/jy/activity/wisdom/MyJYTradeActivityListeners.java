/*
 * Applies trade-page replies to MyJYTradeActivity, choosing first by type and then by
 * protocolName.
 */
package com.fennovik.android.phone.jy.activity.wisdom;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.data.TradeQuote;
import com.fennovik.common.protocol.trade.TradeCCData;
import com.fennovik.common.protocol.trade.TradeProtocol;

final class MyJYTradeActivityListeners {

	private MyJYTradeActivityListeners() {
	}

	/** 买卖页的应答：持仓、行情、委托结果 */
	static void onTradeData(MyJYTradeActivity screen, AProtocol p) {
		// Quotes are tested first; any other reply is matched by name, and unmatched names have no
		// effect.
		if (p instanceof TradeQuote) {
			TradeQuote q = (TradeQuote) p;
			// The quote is cached under the current stock code before the levels and the minute
			// chart are updated.
			screen.quoteCache.put(screen.stockCode, q);
			screen.stockName = q.name;
			screen.fillQuoteLevels(q);
			screen.minuteView.setData(q.minute, q.referencePrice);
			// A default price is filled only while the static autoFillPrice flag is set.
			if (MyJYTradeActivity.autoFillPrice) {
				MyJYTradeActivity.fillDefaultPrice(screen, q);
			}
			screen.submitOrder();
		} else if ("jy_cccx".equals(p.protocolName)) {
			screen.quoteHelper = new TradeCCData(((TradeProtocol) p).resp_rows);
			screen.adapter.setData(screen.quoteHelper);
			screen.adapter.notifyDataSetChanged();
		} else if ("jy_wt".equals(p.protocolName)) {
			String[][] rows = ((TradeProtocol) p).resp_rows;
			// The first cell of the first row is shown as the contract number; with no rows it is
			// empty.
			String no = rows != null && rows.length > 0 ? rows[0][0] : "";
			screen.showAlertDialog("委托结果", "委托已提交，合同序号：" + no, "确定", null, null, null);
			// After an order, the quantity is cleared and both queryHoldings and submitOrder run
			// again.
			screen.quantityEdit.setText("");
			screen.queryHoldings();
			screen.submitOrder();
		}
	}
}
