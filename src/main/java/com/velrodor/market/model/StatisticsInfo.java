package com.velrodor.market.model;

/** Success rate and average income of a stock pool. */
public class StatisticsInfo extends com.velrodor.market.api.model.StockPoolStat {
}
