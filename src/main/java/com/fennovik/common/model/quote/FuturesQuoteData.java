package com.fennovik.common.model.quote;

/** The quote of one futures contract and its ticks; prices are packed KFloat ints. */
public class FuturesQuoteData {
	public Object tag;
	public int level = 1;
	public int digits = 2;
	public int prevClose;
	/** previous settlement */
	public int prevCloseAlt;
	public int latest;
	public int amount;
	public int ratio;
	public int holdAmount;
	public int openPrice;
	public int highPrice;
	public int lowPrice;
	public int tickCount;
	/** HHmmss */
	public int[] tickTimes;
	public int[] tickAuxValues;
	public int[] tickPrices;
	public int[] tickVolumes;
	public int[] tickTotalPositions;
	/** 0..7: 多开仓 空开仓 双开仓 多平仓 空平仓 双平仓 多换仓 空换仓 */
	public int[] tickPositionTypes;

	public int getLevel() {
		return level;
	}
}
