package com.velrodor.market.model;

public class ChipData {
    // <gen ChipData>
    public Void allChip;
    public Void allCost;
    public float beginRegion70;
    public float beginRegion90;
    public float concentration70;
    public float concentration90;
    public float endRegion70;
    public float endRegion90;
    public ChipSnapshot mainChip;
    public Void mainCost;
    public Void price70High;
    public Void price70Low;
    public Void price90High;
    public Void price90Low;
    public ChipSnapshot primarySnapshot;
    public ChipSnapshot secondarySnapshot;
    public static class ChipLevel {
        public double amount;
        public double price;
        public double volume;
    }
    public static class ChipSimple {
        public Void levels;
    }
    public static class ChipSnapshot {
        public double avgCost;
        public double basePrice;
        public Void levels;
        public double profitRatio;
    }
    // </gen ChipData>
}
