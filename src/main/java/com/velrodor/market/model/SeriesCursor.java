/*
 * Pairs an index and a type with two MarketData references, series and stock.
 */
package com.velrodor.market.model;

import com.velrodor.market.api.MarketData;

/**
 * Series cursor data.
 *
 */
public class SeriesCursor {
    /** Index */
    public int index = 0;

    /** MarketData */
    public MarketData series;
    public MarketData stock;
    public int type;
}
