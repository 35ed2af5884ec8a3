/*
 * Holds a price change with current and previous Quote records, plus separate aStock and hStock
 * quotes and a premium rate. Each Quote carries a level, name, market, code, open, high, low, now
 * price, change value and change ratio.
 */
package com.velrodor.market.model;

/**
 * Tick Entity.
 *
 */
public final class Tick {
    /** 当前最新价对比上一最新价涨跌 */
    public double change = 0.0;

    /**
     * Quote Entity
     *
     */
    public static final class Quote {
        public double changeRatio;
        public double changeValue;
        public String code;
        public double nowPrice;
        /** 档位 */
        public int level = 0;

        /** 买卖档名称 */
        public String name = "";

        /** 交易所 */
        public int market;

        /** 开盘价 */
        public double open = 0.0;

        /** 最高价 */
        public double high = 0.0;

        /** 最低价 */
        public double low = 0.0;
    }

    /** 当前 */
    public Quote current = null;

    /** 昨日 */
    public Quote previous = null;
    /**
     * These two quotes have no initializer, so like current and previous they start null.
     */
    public Quote aStock;
    public Quote hStock;
    public double premiumRate;
}
