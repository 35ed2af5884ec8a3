/*
 * Plain data holder for one stock line in a portfolio's rebalancing history: the stock and market,
 * buy or sell, whether it traded, its weight before and after, and target versus executed price,
 * time and volume. Every field is a public String with a matching getter and setter, so callers
 * may use either. No value is parsed or checked here.
 */
package com.fennovik.common.protocol.tougu.entity;

//调仓历史记录组合的历史持仓 数据结构实体类
public class AdjustStoreHistoryEntity {

    public String id;
    /**
     * Kept as given. Entries that share a batch id are not grouped or compared in this class.
     */
    public String batchid;
    public String stockCode;
    public String stockName;
    public String marketID;
    /**
     * Stored as free text. The class puts no limit on which values mean buy or sell, and isTraded
     * is just as open.
     */
    public String isBuyOrSell;
    public String isTraded;
    /**
     * The before and after weights are raw strings, so any arithmetic on them, such as the change
     * from before to after, needs parsing by the caller. Null or empty values pass through
     * unchanged.
     */
    public String beforePercent;
    public String afterPercent;
    public String createTime;
    public String price; // 目标价格
    public String tradePrice; // 成交价格
    public String tradeTime; // 成交时间
    public String tradeVolume; // 成交数量


    public String getAfterPercent() {
        return afterPercent;
    }

    public String getBatchid() {
        return batchid;
    }

    public String getBeforePercent() {
        return beforePercent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getIsBuyOrSell() {
        return isBuyOrSell;
    }

    public String getIsTraded() {
        return isTraded;
    }

    public String getMarketID() {
        return marketID;
    }

    public String getPrice() {
        return price;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }


    public String getTradePrice() {
        return tradePrice;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public String getTradeVolume() {
        return tradeVolume;
    }

    public void setAfterPercent(String afterPercent) {
        this.afterPercent = afterPercent;
    }

    public void setBatchid(String batchid) {
        this.batchid = batchid;
    }

    public void setBeforePercent(String beforePercent) {
        this.beforePercent = beforePercent;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsBuyOrSell(String isBuyOrSell) {
        this.isBuyOrSell = isBuyOrSell;
    }

    public void setIsTraded(String isTraded) {
        this.isTraded = isTraded;
    }

    public void setMarketID(String marketID) {
        this.marketID = marketID;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }


    public void setTradePrice(String tradePrice) {
        this.tradePrice = tradePrice;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public void setTradeVolume(String tradeVolume) {
        this.tradeVolume = tradeVolume;
    }

}
