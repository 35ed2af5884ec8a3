/*
 * An alias of StockCodeUtil.getKind, so a stock key and a kind are the same number for the same
 * pair.
 */
package com.fennovik.common.protocol;

/** 股票种类（见StockCodeUtil） */
public class StockKeyUtils {

	public static int getStockKey(short marketId, short stockType) {
		return StockCodeUtil.getKind(marketId, stockType);
	}
}
