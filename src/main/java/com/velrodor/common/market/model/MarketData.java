/*
 * Mutable data holder: a result code plus four lists, each typed by one of the nested record
 * classes. The five empty nested classes carry no fields. The other records are plain public
 * fields with zero defaults, so every value read before assignment is 0.
 */
package com.velrodor.common.market.model;

import java.util.List;

public final class MarketData {

    /**
     * resultCode starts at 0 and every list starts null, so readers must null-check a list before
     * iterating it.
     */
    public int resultCode = 0;
    public List<DetailRecord> detailList = null;
    public List<RangeInfo> blockList = null;
    public List<ItemStat> rankList = null;
    public List<PriceStat> trendList = null;

    public static final class EmptyRecord {}

    public static final class EmptyEntry {}

    public static final class EmptyItem {}

    public static final class ZdRecord {}

    public static final class HitBoardRecord {}

    public static final class PriceStat {
        public short status = 0;
        public double valueB = 0;
        public double valueC = 0;
        public double valueD = 0;
    }

    public static final class ItemStat {
        public short flag = 0;
        public int upLimitCount = 0;
        public int openCount = 0;
        public double ratio = 0;
    }

    /**
     * These fields have no initializers but still start at 0 by Java's int default, the same as
     * the other records.
     */
    public static final class RangeInfo {
        public int start;
        public int end;
        public int count;
    }

    public static final class DetailRecord {
        public int open = 0;
        public int high = 0;
        public int low = 0;
        public int close = 0;
        public int volume = 0;
        public int amount = 0;
        public int preClose = 0;
        public int upCount = 0;
        public int downCount = 0;
        public int turnover = 0;
        public int rise = 0;
        public int fall = 0;
        public int flat = 0;
        public int total = 0;
    }
}
