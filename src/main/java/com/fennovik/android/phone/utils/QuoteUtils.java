/*
 * Passes price picking and colouring on to PriceUtils, and maps a trade type to its side letter.
 */
package com.fennovik.android.phone.utils;

/** 买卖页的价格（见PriceUtils）；买卖标志 0买"B"、1卖"S" */
public class QuoteUtils {

	public static String getDefaultPrice(String... prices) {
		return PriceUtils.pickPrice(prices);
	}

	public static String getTradeFlag(int tradeType) {
		// Any type other than 0 gives "S".
		return tradeType == 0 ? "B" : "S";
	}

	public static int getColor(int flag) {
		return PriceUtils.getColor(flag);
	}
}
