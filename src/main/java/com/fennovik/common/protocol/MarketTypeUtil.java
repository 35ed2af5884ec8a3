/*
 * Thin predicates over the main type that ProtocolUtils computes. getMarketType only delegates, so
 * callers compute the type once and then test it in several ways.
 */
package com.fennovik.common.protocol;

/**
 * Checks on the quote main type that ProtocolUtils.getTypeAsMarketIdWType gives:
 * 0 stock, 1 index, 2 fund, 3 bond, 7 NEEQ, 8 stock option, 13 HK index, 14 HK stock, 15 HK connect.
 */
public class MarketTypeUtil {

	public static int getMarketType(int marketId, int stockType) {
		return ProtocolUtils.getTypeAsMarketIdWType(marketId, stockType);
	}

	public static boolean isMainType(int mainType) {
		switch (mainType) {
		// This lists exactly the values getTypeAsMarketIdWType can return, so 4 to 6 and 9 to 12
		// give false.
		case 0: case 1: case 2: case 3: case 7: case 8: case 13: case 14: case 15:
			return true;
		default:
			return false;
		}
	}

	public static boolean isIndexType(int mainType) {
		return mainType == 1;
	}

	public static boolean isHkIndexType(int mainType) {
		return mainType == 13;
	}

	/** New listings (first-day limits) exist only for stocks. */
	public static boolean isNewStockType(int mainType) {
		return mainType == 0;
	}

	/** Stock options get their own five-level quote layout. */
	public static boolean isSpecialType(int mainType) {
		return mainType == 8;
	}

	/** No security class in the type table reports after-hours (盘后) volume and amount. */
	public static boolean hasPhzData(int wType) {
		return false;
	}

	public static boolean hasPanHouData(int stockType) {
		// Another name for the same check. The security type is passed straight through, so the
		// result is also always false.
		return hasPhzData(stockType);
	}
}
