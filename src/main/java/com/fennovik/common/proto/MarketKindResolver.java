/*
 * Maps a market id and security type to a page kind: futures and global or FX markets are chosen
 * by market id alone, and every other market falls back to the quote main type.
 */
package com.fennovik.common.proto;

import com.fennovik.common.protocol.MarketTypeUtil;

/** The kind of page 111 a security gets: 0 stock, 1 index, 2 Hong Kong, 3 global index or FX, 4 futures. */
public class MarketKindResolver {

	public static int resolve(int marketId, int stockType) {
		switch (marketId) {
		case 17: case 18: case 20: case 24:
			return 4;
		case 7: case 8:
			return 3;
		default:
			int type = MarketTypeUtil.getMarketType(marketId, stockType);
			// Main type 1 gives 1, and 13 to 15 give 2; everything else gives 0. For example,
			// market 5 with type 0 has main type 13, so the result is 2.
			return type == 1 ? 1 : type == 13 || type == 14 || type == 15 ? 2 : 0;
		}
	}
}
