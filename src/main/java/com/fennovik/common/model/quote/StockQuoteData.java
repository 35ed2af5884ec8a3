package com.fennovik.common.model.quote;

/** The quote of one stock or index for the detail title; prices are packed KFloat ints. */
public class StockQuoteData {
	public Object tag;
	public int level = 1;
	/** Which of ratios the title shows, counted from 1. */
	public int digits = 2;
	public short type;
	public short subType;
	public int prevClose;
	public int latest;
	public int amount;
	/** change, change % */
	public int[] ratios;
	public int openPrice;
	public int highPrice;
	public int lowPrice;
	/** turnover as text (level 1) or packed (level 2 and up) */
	public String changePercent;
	public int changePercentValue;

	public int getLevel() {
		return level;
	}
}
