/*
 * Holds a list of Bar records, each with startIndex and length, amount, volume, timestamp and
 * flag, plus direction, price, trade time and matched and unmatched volumes.
 */
package com.velrodor.market.model;

import java.util.List;

/**
 * K线
 *
 */
public class Kline {
    /**
     * bars is null until a list is assigned, so callers must create or check it first.
     */
    public List<Bar> bars = null;

    /**
     * K线柱子
     *
     */
    public static final class Bar {
        public int direction;
        public long matchVolume;
        public double nowPrice;
        public int tradeMinute;
        public int tradeTime;
        public long unmatchedVolume;
        /** 开始指标 */
        public int startIndex = 0;

        /** 统计长度 */
        public int length = 0;

        /** 金额 */
        public double amount = 0;

        /** 成交量 */
        public long volume = 0;

        /** 时间 */
        public long timestamp = 0;

        /** 标识 */
        public short flag = 0;
    }
}
