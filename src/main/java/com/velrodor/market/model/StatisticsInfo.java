package com.velrodor.market.model;

public class StatisticsInfo extends com.velrodor.market.api.model.StockPoolStat {
    // <gen StatisticsInfo>

    // </gen StatisticsInfo>
}
