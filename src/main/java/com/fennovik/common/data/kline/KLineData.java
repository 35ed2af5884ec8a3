/*
 * A plain holder filled by its users; fill copies the portrait fields into the landscape ones and
 * returns the same object so the call can be chained.
 */
package com.fennovik.common.data.kline;

/**
 * The bars of one K-line reply, oldest first, values packed KFloat ints. The portrait chart reads
 * them under the first names, the landscape chart under the second ones (see fill()).
 */
public class KLineData {
	public int count;
	public int[] dates;
	public int[] opens;
	public int[] highs;
	public int[] lows;
	public int[] closes;
	public int[] volumes;
	public int[] amounts;
	public int[] changeRates;
	public int[] turnoverRates;
	public int[] prevCloses;
	public int[] ma5;
	public int[] ma10;
	public int[] ma30;
	/** previous close of the last bar */
	public int basePrice;
	public int[] indicatorMain;
	public int[] indicatorSignal;
	public int[] indicatorAux;

	public String stockName;
	public String stockCode;
	public int recordCount;
	/** amounts, change %, turnover, change */
	public int[] extraB;
	public int[] extraA;
	public int[] extraC;
	public int[] extraD;
	public int extraValue;
	public int[] indicator1;
	public int[] indicator2;
	public int[] indicator3;

	/** Copies the portrait names into the landscape ones; changes: the change per bar. */
	public KLineData fill(int[] changes) {
		// Arrays are shared by reference, so later edits to amounts or the indicators show under
		// the new names too; count and basePrice are copied by value, so fill must be called after
		// they are set.
		recordCount = count;
		extraB = amounts;
		extraA = changeRates;
		extraC = turnoverRates;
		extraD = changes;
		extraValue = basePrice;
		indicator1 = indicatorMain;
		indicator2 = indicatorSignal;
		indicator3 = indicatorAux;
		return this;
	}
}
