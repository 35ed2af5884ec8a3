/*
 * Stores an array of Sample records with count, flag, ratio, default ratio, previous close, trade
 * date and a cross-day flag. Each Sample holds open, close, timestamp, volume, amount, turnover,
 * average, weight, index and two boolean flags.
 */
package com.velrodor.market.model;

/**
 * Sampled data.
 *
 */
public final class SampleSet {

    /** 数组大小 */
    public int count = 0;

    /**
     * 列表
     *
     */
    public static final class Sample {
        public boolean isPlaceholder;
        /** 开盘价 */
        public double open = 0.0;

        /** 收盘价 */
        public double close = 0.0;

        /** 时间戳 */
        public long timestamp = 0;

        /** 成交量 */
        public long volume = 0;

        /** 千分位差值 */
        public long amount = 0;

        /** 序列 */
        public int index = 0;

        /** 成交额 */
        public long turnover = 0;

        /** 均价 */
        public double average = 0.0;

        /** 权重 */
        public short weight = 0;

        /** 是否停牌 */
        public boolean valid = false;
    }

    /**
     * items starts null, and count is a separate field, so nothing here forces count to equal
     * items.length.
     */
    public Sample[] items = null;

    /** 标识 */
    public boolean flag = false;

    /** 费率 */
    public double ratio = 0.0;
    public boolean crossDay;
    public double defaultRatio;
    public double preClosePrice;
    public int tradeDate;
}
