/*
 * toResult fills market, code and name, and the three price fields start at 0.
 */
package com.velrodor.sdk.news.greatthings;

/**
 * 大事提醒所属的股票; 行情字段由页面订阅后填入
 */
public class StockInfo2 {
    public int market;
    public String code;
    public String name;
    public double nowPrice;
    public double change;
    public double changeRatio;
}
