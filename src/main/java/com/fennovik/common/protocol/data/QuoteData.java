/*
 * Holds a JSON trade-page quote request and its reply: the req_ fields are the inputs, while name,
 * base price, the parallel price, volume and flag arrays and the minute prices hold the reply.
 */
package com.fennovik.common.protocol.data;

import com.fennovik.common.protocol.AProtocol;

/**
 * 买卖页的行情（行情服务器202，JSON）：名称、昨收价、买一至买五（0-4）和卖一至卖五（5-9）的价格、量、
 * 涨跌标志（1涨、0平、-1跌），及当日分时价
 */
public class QuoteData extends AProtocol {

	public String req_stockCode;
	public Integer req_kind;

	public String name;
	public String basePrice;
	public String[] prices;
	public String[] volumes;
	public int[] flags;
	public String[] minute;

	public QuoteData(String tag) {
		super(tag, false);
		isJson = true;
		subFunUrl = "/api/quote/trade/";
	}

	public String[] getPrices() {
		return prices;
	}

	public String[] getVolumes() {
		return volumes;
	}

	public int[] getFlags() {
		return flags;
	}
}
