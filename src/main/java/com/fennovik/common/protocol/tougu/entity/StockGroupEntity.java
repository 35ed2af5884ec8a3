/*
 * Holds one stock of a portfolio position. Every value, counts and cash included, is kept as a
 * String in a public field.
 */
package com.fennovik.common.protocol.tougu.entity;

/**
 * 组合持仓中的一只股票
 */
public class StockGroupEntity {
	public String stockCode;
	public String stockName;
	public String marketID;
	public String bkCode;
	public String bkName;
	public String number;		//持仓数量（股）
	public String cash;			//现金余额
	public String tradeNumber;	//交易次数
	public String sfcj;			//是否已触及建议价，1是0否

	/**
	 * The getters only read the public fields, so callers can still write the fields directly; no
	 * value is parsed or checked.
	 */
	public String getStockCode() {
		return stockCode;
	}

	public String getStockName() {
		return stockName;
	}

	public String getMarketID() {
		return marketID;
	}

	public String getBkCode() {
		return bkCode;
	}

	public String getBkName() {
		return bkName;
	}

	public String getNumber() {
		return number;
	}

	public String getCash() {
		return cash;
	}

	public String getTradeNumber() {
		return tradeNumber;
	}

	public String getSfcj() {
		return sfcj;
	}
}
