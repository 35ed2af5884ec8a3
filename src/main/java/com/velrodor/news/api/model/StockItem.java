/*
 * Represents one stock attached to a news item. It is built from a StockInfo or a
 * NewsSIndexDataNew record, or filled field by field by NewsItem.parseStockList. Two items are
 * equal when their stockCode matches.
 */
package com.velrodor.news.api.model;

import android.text.TextUtils;

import com.velrodor.taf.protocol.News.StockInfo;
import com.velrodor.taf.protocol.NewsRecom.NewsSIndexDataNew;

public class StockItem {

    public String stockCode = "";

    public String stockName = "";

    /**
     * Scaled differently depending on the source: StockInfo accer is divided by 100, while
     * NewsSIndexDataNew dChangeRate is used as-is.
     */
    public double changeRate = 0;

    /**
     * Unscaled accer from StockInfo; it stays 0 for the other constructors.
     */
    public double rawChangeRate;

    public double curPrice = 0;

    public int market = 0;

    public int stockType;

    public int index;

    public StockItem() {
    }

    public StockItem(StockInfo stockInfo) {
        stockCode = stockInfo.stock_code;
        stockName = stockInfo.stock_name;
        // Example: accer 123 gives changeRate 1.23, while rawChangeRate keeps 123.
        changeRate = stockInfo.accer/100.0;

        rawChangeRate = stockInfo.accer;
        curPrice = stockInfo.cur_price;
        market = stockInfo.market;
        boolean bDelist = stockInfo.bDelist;
        stockType = stockInfo.stockType;
    }

    public StockItem(NewsSIndexDataNew stock){
        // A null record leaves the defaults: empty code and name, zero rate and market.
        if(stock!=null){
            stockCode=stock.sCode;
            stockName=stock.sStockName;
            changeRate=stock.dChangeRate;
            market=stock.shtMarket;
            String sSignalLastTime=stock.sSignalLastTime;
            String sChoseReason=stock.sChoseReason;
            String sChoseTime=stock.sChoseTime;
            int iLimitUpType=stock.iLimitUpType;
            String sUrl=stock.sUrl;

        }
    }
    @Override
    public boolean equals(Object o) {
        // Compares stockCode only. TextUtils.equals treats two null codes as equal, and instanceof
        // already rejects null, so the first check adds nothing.
        return o != null && o instanceof StockItem && TextUtils.equals(stockCode,((StockItem) o).stockCode);
    }
}
