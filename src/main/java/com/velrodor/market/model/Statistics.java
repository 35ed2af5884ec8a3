/*
 * Holds per-security trading statistics: id, tier, open, high, low, close and average prices,
 * total volume, turnover, trade count, ratio, settlement price and atp amount and volume. weight
 * is a float, so it keeps fewer digits than the doubles around it.
 */
package com.velrodor.market.model;

/**
 * Statistics.
 *
 */
public final class Statistics {
    public Statistics() {
        // do nothing.
    }

    public int id = 0;

    /** VIP等级 */
    public short tier = 0;

    /** 开盘价 */
    public double openPrice = 0.0;

    /** 最高价 */
    public double highPrice = 0.0;

    /** 最低价 */
    public double lowPrice = 0.0;

    /** 收盘价 */
    public double closePrice = 0.0;

    public double averagePrice = 0.0;

    /** 成交量 */
    public long volumeTotal = 0;

    /** 成交额 */
    public double turnover = 0.0;

    /** 成交笔数 */
    public long tradeCount = 0;

    /** 流通市值 */
    public double ratio = 0.0;

    /** 换手率 */
    public float weight = 0.0f;
    public double atpAmount;
    public long atpVolume;
    public int count;
    public double settlementPrice;
}
