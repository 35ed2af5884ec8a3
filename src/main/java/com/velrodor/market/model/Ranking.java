/*
 * Holds a named, sorted list of RankEntry rows with a count. Each entry links two MarketData
 * values, from and to, with a weight, and holds call and put quotes beside an exercise price.
 */
package com.velrodor.market.model;

import com.velrodor.market.api.MarketData;

import java.util.List;

/**
 * Ranking.
 *
 */
public class Ranking {
    /**
     * Entry.
     *
     */
    public static final class RankEntry {
        public MarketData callQuote;
        public double exercisePrice;
        public MarketData putQuote;
        /** 证券信息 */
        public MarketData from = null;

        /** 涨幅 */
        public double weight = 0.0;

        public MarketData to = null;

    }

    /** 排序名称 */
    public String name = "";

    /** 数值 */
    public int sort = 0;

    /** Entry集合 */
    public List<RankEntry> entries = null;

    /** 总数 */
    public int count = 0;
    public String contractType;
    public int daysLeft;
    public long endDate;
}
