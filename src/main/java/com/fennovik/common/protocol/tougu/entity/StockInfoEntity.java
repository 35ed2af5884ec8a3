/*
 * Holds one stock in a portfolio, with optional position text. Identity depends only on code and
 * market, which suits sets and maps.
 */
package com.fennovik.common.protocol.tougu.entity;

/**
 * 组合中的一只股票（代码+市场相同即同一只）
 */
public class StockInfoEntity {
	public String stockCode;
	public String stockName;
	public String marketID;
	public String bkCode;
	public String bkName;
	/** 仓位 */
	public String cangWei;

	public StockInfoEntity() {
	}

	public StockInfoEntity(String stockCode, String stockName, String marketID) {
		this.stockCode = stockCode;
		this.stockName = stockName;
		this.marketID = marketID;
	}

	/**
	 * Chains to the three-argument constructor, then adds the position text. The no-argument form
	 * leaves every field null.
	 */
	public StockInfoEntity(String stockCode, String stockName, String marketID, String cangWei) {
		this(stockCode, stockName, marketID);
		this.cangWei = cangWei;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof StockInfoEntity)) {
			return false;
		}
		StockInfoEntity e = (StockInfoEntity) o;
		// String.valueOf turns null into "null". So two stocks with null codes match, and a null
		// code also matches the literal code "null". Name, sector and position are ignored:
		// ("600000","A","1") equals ("600000","B","1","20%").
		return String.valueOf(stockCode).equals(String.valueOf(e.stockCode))
				&& String.valueOf(marketID).equals(String.valueOf(e.marketID));
	}

	@Override
	public int hashCode() {
		// Uses the same two values as equals, so equal objects hash alike: 31 × hash(code) +
		// hash(market).
		return String.valueOf(stockCode).hashCode() * 31 + String.valueOf(marketID).hashCode();
	}
}
