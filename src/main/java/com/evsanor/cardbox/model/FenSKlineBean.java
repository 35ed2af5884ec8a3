/*
 * Card bean whose config lists stocks in the stockInfos array, each one given by a market id, a
 * stock code and a display name.
 */
package com.evsanor.cardbox.model;

import java.util.List;

/**
 * 分时季线行情卡片
 */

public class FenSKlineBean extends CardBaseBean{


    /**
     * Null when the parsed element has no stockInfos array, since the field has no initializer.
     */
    public List<StockInfosBean> stockInfos;

    public List<StockInfosBean> getStockInfos() {
        return stockInfos;
    }

    public void setStockInfos(List<StockInfosBean> stockInfos) {
        this.stockInfos = stockInfos;
    }

    /**
     * A static nested class, so a JSON mapper can build each element without an outer instance.
     */
    public static class StockInfosBean {

        /**
         * An int, so it holds 0 when the element omits it.
         */
        public int marketId;
        public String stockCode;
        public String stockName;

        public int getMarketId() {
            return marketId;
        }

        public void setMarketId(int marketId) {
            this.marketId = marketId;
        }

        public String getStockCode() {
            return stockCode;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }
    }
}
