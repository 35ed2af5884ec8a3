package com.velrodor.market.api.model;

/**
 * Statistics of a stock pool (success rate, average income) for one category.
 */
public class StockPoolStat {
}
