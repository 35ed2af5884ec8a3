/*
 * Bundles a stock's watchlist entry with its market data, rise-fall flag and database-load flag.
 */
package com.velrodor.optional.entity;

import com.velrodor.market.api.MarketData;
import com.velrodor.user.model.GroupSummary;

public class UPOptionalData {
    public boolean hasLoadFromCodeDB = false; //默认没有从数据库取过
    public int riseFallState;// 涨跌标志
    public MarketData marketData;// 行情数据
    public GroupSummary optionalData;// 自选数据
}
