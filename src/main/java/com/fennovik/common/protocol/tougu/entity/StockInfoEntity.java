package com.fennovik.common.protocol.tougu.entity;

/**
 * 组合中的一只股票（代码+市场相同即同一只）
 */
public class StockInfoEntity {
	public String stockCode;
	public String marketID;
	public String switchCmbCode;
	public String stockName;
	public String bkCode;
	public String bkName;

	public StockInfoEntity() {
	}

	public StockInfoEntity(String stockCode, String marketID, String switchCmbCode) {
		this.stockCode = stockCode;
		this.marketID = marketID;
		this.switchCmbCode = switchCmbCode;
	}

	public StockInfoEntity(String stockCode, String marketID, String switchCmbCode, String stockName) {
		this(stockCode, marketID, switchCmbCode);
		this.stockName = stockName;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof StockInfoEntity)) {
			return false;
		}
		StockInfoEntity e = (StockInfoEntity) o;
		return String.valueOf(stockCode).equals(String.valueOf(e.stockCode))
				&& String.valueOf(marketID).equals(String.valueOf(e.marketID));
	}

	@Override
	public int hashCode() {
		return String.valueOf(stockCode).hashCode() * 31 + String.valueOf(marketID).hashCode();
	}
}
