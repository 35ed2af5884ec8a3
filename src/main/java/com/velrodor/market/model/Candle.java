/*
 * Candle data built on QuoteBase's fields. Bar2 groups amount, volume, price, count and timestamp,
 * and is used for the open, close, buy and sell statistics.
 */
package com.velrodor.market.model;

/**
 * K线
 *
 */
public final class Candle extends QuoteBase {
    public static final class Bar2 {
        public double amount;
        public int times;
        public double total;
        public double volume;
        public double price;
        public int count = 0;
        public long timestamp = 0;
    }

    public Bar2 openBar = null, closeBar = null;
    public Bar2 buyStats;
    public double changePercent;
    public double changeRatio;
    public double fallStats;
    public String name;
    public double nowPrice;
    /**
     * price is a boxed Double, so it is null until set, unlike nowPrice, which starts at 0.
     */
    public Double price;
    public double riseStats;
    public Bar2 sellStats;
    public String title;
}
