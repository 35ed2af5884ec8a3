/*
 * Holds order-book levels: each Level has a price, volume, count and bigVolume, arranged in buy
 * and sell arrays plus best, support and resistance levels.
 */
package com.velrodor.market.model;

/**
 * Cross Pair Entity.
 *
 */
public final class CrossPair {
    public CrossPair() {
        // do nothing.
    }

    /**
     * Level.
     *
     */
    public static final class Level {
        /** 价格 */
        public double price = 0.0;

        public long volume = 0;

        public long count = 0;

        public long bigVolume;

    }

    /**
     * Every array and Level field starts null until assigned.
     */
    public Level[] buys = null;

    public Level[] sells = null;

    public Level bestBuy = null;

    public Level bestSell = null;
    public Level[] buyLevels;
    public Level resistance;
    public Level[] sellLevels;
    public Level support;
}
