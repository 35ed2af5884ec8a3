/*
 * Holds average, count and total figures with a price and a date range.
 */
package com.velrodor.market.model;

/**
 * Trade Stats.
 *
 */
public class TradeStats {

    public double average = 0.0;

    public long count = 0;

    public long total = 0;
    public long endDate;
    public double price;
    public long startDate;
}
