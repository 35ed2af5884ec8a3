/*
 * Packs two values into one int: market 2 with type 3 gives 203. Results stay unique only while
 * the type is within 0 to 99.
 */
package com.fennovik.common.protocol;

/**
 * 股票种类：市场号乘100加证券类别
 */
public class StockCodeUtil {

	public static int getKind(short marketId, short stockType) {
		return marketId * 100 + stockType;
	}
}
