package com.fennovik.common.message.trade;

import com.fennovik.common.protocol.trade.TradeQueryProtocol;

/**
 * 撤单：合同序号（多笔用逗号隔开）、股东代码和市场
 */
public class CancelOrderMessage extends TradeQueryProtocol {

	public String req_orderId;

	public CancelOrderMessage(String orderId, String holder, String market) {
		super("wtcd", "jy_wtcd");
		req_orderId = orderId;
		req_holder = holder;
		req_market = market;
	}

	public String getRequestId() {
		return protocolName;
	}
}
