/*
 * Serializable record of one held stock in a portfolio detail. Its constructors chain from the
 * shortest form, so each longer form fills only the extra fields. The three suspension flags are
 * set by no constructor and must be assigned directly. Equality and hashing use only code and
 * market.
 */
package com.fennovik.common.protocol.tougu.entity;

import java.io.Serializable;

/**
 * 组合详情中的一只持仓股票：代码、市场、板块，以及行情算出的仓位、现价、涨跌幅、停牌/涨停/跌停（"1"是）
 */
public class StockInfoEntity3 implements Serializable {
	public String stockCode;
	public String stockName;
	public String marketID;
	public String stockType;
	public String bkCode;
	public String bkName;
	public String cangWei;
	public String latestPrice;
	public String priceZdf;
	public String Suspension;
	public String SuspensionUp;
	public String SuspensionDown;

	public StockInfoEntity3(String stockCode, String stockName, String marketID) {
		this.stockCode = stockCode;
		this.stockName = stockName;
		this.marketID = marketID;
	}

	public StockInfoEntity3(String stockCode, String stockName, String marketID, String cangWei) {
		this(stockCode, stockName, marketID);
		this.cangWei = cangWei;
	}

	public StockInfoEntity3(String stockCode, String stockName, String marketID, String stockType, String bkCode,
			String bkName, String cangWei, String latestPrice, String priceZdf) {
		// Reuses the four-argument constructor for code, name, market and position, then sets the
		// remaining five fields.
		this(stockCode, stockName, marketID, cangWei);
		this.stockType = stockType;
		this.bkCode = bkCode;
		this.bkName = bkName;
		this.latestPrice = latestPrice;
		this.priceZdf = priceZdf;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof StockInfoEntity3)) {
			return false;
		}
		StockInfoEntity3 e = (StockInfoEntity3) o;
		// Null code or market compares as the text "null", so two entries with both null are
		// equal. Price, sector and flags never affect equality.
		return String.valueOf(stockCode).equals(String.valueOf(e.stockCode))
				&& String.valueOf(marketID).equals(String.valueOf(e.marketID));
	}

	@Override
	public int hashCode() {
		// Matches equals: 31 × hash(code) + hash(market), with null hashed as "null".
		return String.valueOf(stockCode).hashCode() * 31 + String.valueOf(marketID).hashCode();
	}

	@Override
	public String toString() {
		// Fields are joined with spaces and nulls print as "null". Example: code 600000, market 1,
		// name A, sector B, position 20, price 10.5 and change 1.2 give "600000-1 A B 20 10.5
		// 1.2".
		return stockCode + "-" + marketID + " " + stockName + " " + bkName + " " + cangWei + " " + latestPrice + " "
				+ priceZdf;
	}
}
