/*
 * Plain public-field holder for one stock's chip distribution on one day: summary cost fields, the
 * 70 and 90 band fields, and two snapshots whose price levels are ChipLevel rows.
 */
package com.velrodor.market.model;

/** Chip (cost) distribution of one stock on one day. */
public class ChipData {
    public double allCost;
    public float beginRegion70;
    public float beginRegion90;
    public float concentration70;
    public float concentration90;
    public float endRegion70;
    public float endRegion90;
    public double mainCost;
    public double price70High;
    public double price70Low;
    public double price90High;
    public double price90Low;
    /**
     * Each snapshot carries its own level list; nothing here links these lists to the summary
     * fields or fills them.
     */
    public ChipSnapshot primarySnapshot;
    public ChipSnapshot secondarySnapshot;
    public static class ChipLevel {
        public double amount;
        public double price;
        public double volume;
    }
    public static class ChipSimple {
        public java.util.List<ChipLevel> levels;
    }
    public static class ChipSnapshot {
        public double avgCost;
        public double basePrice;
        public java.util.List<ChipLevel> levels;
        public double profitRatio;
    }
}
