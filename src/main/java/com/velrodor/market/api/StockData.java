/*
 * Holds one stock's price-alert settings as plain public fields, with the text fields starting as
 * empty strings.
 */
package com.velrodor.market.api;

/**
 * 一只股票的价格提醒设置
 */
public class StockData {
    public int market;
    public String stockCode = "";
    public String stockName = "";
    /** 提醒规则唯一标识 */
    public String ruleUid = "";
    public double priceAbove;
    public double priceBelow;
    public double riseRatio;
    public int alarmType;
    public int status;
}
