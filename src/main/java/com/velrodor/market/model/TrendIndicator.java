/*
 * Adds trend data to QuoteBase's fields. Point records hold horizontal and vertical coordinates,
 * value, flag and main-flow figures, and mark named positions and trends over several periods.
 * Bid, ask, volume, inflow and price fields sit alongside them.
 */
package com.velrodor.market.model;

/**
 * Trend Indicator.
 *
 */
public class TrendIndicator extends QuoteBase {
    /**
     * K线点
     *
     */
    public static final class Point {
        public double flag;
        public double mainInflow;
        public double mainRatio;
        public double value;
        /** x */
        public double horizontal = 0.0;

        /** y */
        public double vertical = 0.0;
    }

    /** K线点A */
    public Point snapshotA = null;

    /** K线点B */
    public Point snapshotB = null;

    /** 起始点 */
    public Point startMark = null;

    /** 结束点 */
    public Point endMark = null;

    /** 基点 */
    public Point leftEdge = null;

    /** 上方点 */
    public Point rightEdge = null;

    /** 下方点 */
    public Point centerMark = null;

    /** 拐点 */
    public Point peak = null;

    public double ask;
    public double askVolume;
    public double baseValue;
    public double bid;
    public double bidVolume;
    /**
     * buyVolume and sellVolume are longs, while the inner, outer, bid and ask volumes are doubles.
     */
    public long buyVolume;
    /**
     * The trend Points have no initializer, so like the named marks above they start null until
     * assigned.
     */
    public Point dayTrend;
    public Point fiveDayTrend;
    public Point fiveMinTrend;
    public double innerVolume;
    public double lastPrice;
    public double netInflow;
    public double outerVolume;
    public double prevClose;
    public long sellVolume;
    public int[] stockTag;
    public Point tenDayTrend;
    public Point tenMinTrend;
    public Point thirtyMinTrend;
    public Point threeDayTrend;
    public Point threeMinTrend;
    public double topValue;
    public double value;
}
