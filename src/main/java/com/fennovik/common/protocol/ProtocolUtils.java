/*
 * The single place that derives the quote main type. Market id is checked before security type, so
 * the market rules win.
 */
package com.fennovik.common.protocol;

/**
 * 协议公用方法
 */
public class ProtocolUtils {

	/**
	 * 由市场代码和证券类别得出行情主类型：
	 * 0股票 1指数 2基金 3债券 7股转 8个股期权 13港股指数 14港股 15港股通
	 */
	public static int getTypeAsMarketIdWType(int marketId, int wType) {
		if (marketId == 32 || marketId == 33) {
			return 15;
		}
		if (marketId == 5) {
			return wType == 0 ? 13 : 14;
		}
		if (marketId == 4) {
			return 7;
		}
		// For example, market 1 with type 3001 gives 8, while market 5 with type 3001 has already
		// returned 14.
		if (wType >= 3000) {
			return 8;
		}
		switch (wType) {
		case 0:
			return 1;
		case 3:
			return 2;
		case 4:
		case 6:
			return 3;
		default:
			return 0;
		}
	}
}
