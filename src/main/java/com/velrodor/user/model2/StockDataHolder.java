/*
 * A plain mutable holder that pairs market data with a footprint item, a count and a loaded flag.
 */
package com.velrodor.user.model2;

import com.velrodor.common.footprint.model.FootprintItem;
import com.velrodor.market.api.MarketData;

/**
 * 行情信息类
 */

public class StockDataHolder {
    public MarketData stockInfo;
    public FootprintItem tradeInfo;
    public int count;
    public boolean isLoaded = false;
}
