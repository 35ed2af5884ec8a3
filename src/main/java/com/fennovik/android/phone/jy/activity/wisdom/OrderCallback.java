/*
 * Applies trade-page replies to JYTradeActivity. Quotes fill the quote views and the chart,
 * jy_cccx refreshes the holdings list and jy_kmmsl sets the available quantity. Any other reply is
 * taken as an order result.
 */
package com.fennovik.android.phone.jy.activity.wisdom;

import android.app.Activity;

import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.data.QuoteData;
import com.fennovik.common.protocol.trade.TradeCCData;
import com.fennovik.common.protocol.trade.TradeProtocol;

/** 买卖页的应答：持仓、行情、可买卖量、委托结果 */
class OrderCallback extends JYReply {
	final JYTradeActivity screen;

	OrderCallback(Activity activity, JYTradeActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		if (p instanceof QuoteData) {
			QuoteData q = (QuoteData) p;
			screen.stockName = q.name;
			screen.updateQuoteViews(q);
			screen.priceView.setText(q.basePrice);
			screen.minuteView.setData(q.minute, q.basePrice);
			// The price box is filled from the quote only while it still reads exactly "0.00", so
			// a typed price is kept.
			if (screen.priceInput.getText().toString().equals("0.00")) {
				screen.fillPrice(q);
			}
			screen.submitOrder();
		} else if ("jy_cccx".equals(p.protocolName)) {
			screen.dataCache = new TradeCCData(((TradeProtocol) p).resp_rows);
			screen.ccAdapter.setData(screen.dataCache);
			screen.ccAdapter.notifyDataSetChanged();
		} else if ("jy_kmmsl".equals(p.protocolName)) {
			String[][] rows = ((TradeProtocol) p).resp_rows;
			// With no rows the available quantity shows "0".
			screen.availableView.setText(rows != null && rows.length > 0 ? rows[0][0] : "0");
		} else {
			// Every reply that reaches this branch, whatever its name, must be a TradeProtocol for
			// this cast.
			String[][] rows = ((TradeProtocol) p).resp_rows;
			String no = rows != null && rows.length > 0 ? rows[0][0] : "";
			screen.showAlertDialog("委托结果", "委托已提交，合同序号：" + no, "确定", null, null, null);
			// After each order the quantity is cleared and positions are queried again.
			screen.quantityInput.setText("");
			screen.queryPosition();
		}
	}
}
