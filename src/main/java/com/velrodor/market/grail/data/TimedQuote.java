/*
 * Plain public fields for one restricted-share unlock item, with no behavior.
 */
package com.velrodor.market.grail.data;

/**
 * 限售解禁的一项：timestamp 解禁日期，open 解禁市值；第一项另带总市值(code)与环比(amount)
 */
public class TimedQuote {
    public long timestamp;
    public double open;
    public String code;
    public double amount;
}
