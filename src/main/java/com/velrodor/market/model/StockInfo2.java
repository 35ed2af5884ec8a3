/*
 * Holds a basic stock record with code, market, name, type, status, price, date and time, plus
 * Entry items that each have a label, rank, remark and weight.
 */
package com.velrodor.market.model;

public class StockInfo2 {
    public String code;
    public int market;
    public String name;
    public int type;
    public int status;
    public double price;
    public int count;
    public Entry[] entries;

    public static final class Entry {
        public String label;
        public int rank;
        public String remark = "";
        public double weight = 0.0;
    }
    public double changeType;
    public int date;
    public int time;
}
