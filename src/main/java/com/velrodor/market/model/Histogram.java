/*
 * Holds a histogram of Bucket entries, each with status, volume, size and kind, plus summary
 * fields: mode, mean, low and high counts, side, order count and volume.
 */
package com.velrodor.market.model;

/**
 * Histogram.
 *
 */
public final class Histogram {
    public Histogram() {
        // do nothing.
    }

    /**
     * Bucket.
     *
     */
    public static final class Bucket {
        public int status;
        public double volume;
        public long size = 0;

        public byte kind = 0;
    }

    /** 集合 */
    public Bucket[] buckets = null;

    /** 标识 */
    public byte mode = 0;

    /** 价格 */
    public double mean = 0.0;

    public long lowCount = 0;

    public long highCount = 0;

    public byte buySell;
    public long orderCount;
    public Bucket[] orders;
    /**
     * price is a boxed Double, so it stays null until it is set.
     */
    public Double price;
    public double volume;
}
