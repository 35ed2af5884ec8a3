package com.fennovik.common.message.trade;

import com.fennovik.common.protocol.trade.TradeQueryProtocol;

/**
 * 委托下单：买卖类别、股东代码、市场、股票、价格、数量；应答的rows[0][0]为合同序号
 */
public class TradeOrderMessage extends TradeQueryProtocol {

	public TradeOrderMessage(String direction, String holder, String market, String stockCode, String price,
			String amount) {
		super("wt", "jy_wt");
		req_direction = direction;
		req_holder = holder;
		req_market = market;
		req_stockCode = stockCode;
		req_price = price;
		req_amount = amount;
	}

	public String getMessageId() {
		return protocolName;
	}
}
