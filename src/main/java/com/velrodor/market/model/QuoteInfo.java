/*
 * Holds the static description of a security: code and names, precision, lot size, market, board,
 * sector, trading status and last price, plus option contract fields such as call-or-put, exercise
 * price, end date, days left and underlying.
 */
package com.velrodor.market.model;

/**
 * QuoteInfo.
 *
 */
public class QuoteInfo {
    public QuoteInfo() {
        // do nothing.
    }

    /** 证券代码 */
    public String symbolName = "";

    /** 字节 */
    public short precision = 0;

    /** 成交价单位 */
    public int lotSize = 0;

    /** 股票代码 */
    public String fullName = "";

    public String isin = "";

    public int market = 0;

    /** 交易状态 */
    public int tradingStatus = 0;

    public double lastPrice = 0.0;

    public int sector = 0;

    /** 标识 */
    public int board = 0;
    public short callOrPut;
    public String code;
    public String contractType;
    public int contractUnit;
    public int daysLeft;
    public long endDate;
    public double exercisePrice;
    public String underlyingCode;
    public int underlyingMarket;
}
