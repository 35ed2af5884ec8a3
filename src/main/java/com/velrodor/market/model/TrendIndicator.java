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

}
