/*
 * Stores LedgerEntry price rows in a list and in two maps keyed by price, with latest and maxEntry
 * references and a LedgerSummary of totals. Nothing here links the list to the maps, so each must
 * be filled separately.
 */
package com.velrodor.market.model;

import java.util.List;
import java.util.Map;

/**
 * Ledger
 *
 */
public final class Ledger {
    /**
     * LedgerEntry.
     *
     */
    public static final class LedgerEntry {
        public double amount;
        public long buyVolume;
        public double key;
        public long sellVolume;
        public double volume;
        public double price = 0.0;

        public long quantity = 0;

        public long start = 0;

        public long end = 0;

    }

    /**
     * LedgerSummary.
     *
     */
    public static final class LedgerSummary {
        public double avgPrice;
        public long buyVolume;
        public long sellVolume;
        public long tradeCount;
        public double volume;
        /** 总和 */
        public double total = 0.0;

        /** 总数 */
        public long count = 0;

        /**
         * min, max and span are independent fields; nothing derives span from max minus min, so
         * min 3 and max 9 leave span 0 until it is set.
         */
        public long min = 0;

        public long max = 0;

        public long span = 0;

    }

    /** 集合 */
    public List<LedgerEntry> entries = null;

    public LedgerEntry latest = null;

    public LedgerSummary summary = null;

    /** 按价格索引 */
    public Map<Double, LedgerEntry> byPrice = null;

    public double extra;
    public LedgerEntry maxEntry;
    public Map<Double,LedgerEntry> priceInfo;
    public int status;
}
