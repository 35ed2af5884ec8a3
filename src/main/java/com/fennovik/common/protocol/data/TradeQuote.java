/*
 * Adds a reference price string to QuoteData; getColorFlags returns getFlags unchanged.
 */
package com.fennovik.common.protocol.data;

/**
 * 买卖页的行情（见QuoteData）；参考价为昨收价
 */
public class TradeQuote extends QuoteData {

	public String referencePrice;

	public TradeQuote(String tag) {
		super(tag);
	}

	public int[] getColorFlags() {
		return getFlags();
	}
}
