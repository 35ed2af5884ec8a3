/*
 * Keeps Slot records in two SparseArrays, byKey and changes, each mapping an int key to a Slot. A
 * Slot holds a slot number, date, open, high, low, close, volume, amount and ratio, plus issue,
 * allotment, bonus and capital share figures.
 */
package com.velrodor.market.model;

import android.util.SparseArray;

/**
 * 行情时序数据
 *
 */
public class SlotIndex {
    /**
     * Slot.
     *
     */
    public static final class Slot {
        public double allotPrice;
        public double allotRatio;
        public double bonusShares;
        public double capitalShares;
        public double cashBonus;
        public int date;
        public double issuePrice;
        public double issueShares;
        public int slotNo = 0;

        /** 开盘价 */
        public double open = 0.0;

        /** 最高价 */
        public double high = 0.0;

        /** 最低价 */
        public double low = 0.0;

        /** 收盘价 */
        public double close = 0.0;

        /** 成交量 */
        public double volume = 0.0;

        /** 成交额 */
        public double amount = 0.0;

        public double ratio = 0.0;
    }

    /** 证券代码对应的槽 */
    public SparseArray<Slot> byKey = null;
    /**
     * Like byKey, this map starts null and must be assigned before use.
     */
    public android.util.SparseArray<Slot> changes;
}
