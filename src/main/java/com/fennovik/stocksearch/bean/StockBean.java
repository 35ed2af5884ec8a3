/*
 * Plain data holder for one row of the stock search table, plus display flags that the search code
 * fills in per row. The seven-argument constructor takes values in the column order the DAO's
 * queries return. The flags and background color are set afterwards by direct field assignment.
 */
package com.fennovik.stocksearch.bean;

import androidx.annotation.Keep;

/**
 * 股票搜索结果
 */
@Keep
public class StockBean {

    /**
     * 股票代码
     */
    public String stockCode;

    /**
     * 股票名称
     */
    public String stockName;

    /**
     * 拼音
     */
    public String py;

    /**
     * 股票类型
     */
    public String codeType;

    /**
     * 市场标志
     */
    public String marketId;

    /**
     * 停牌、退市标记
     */
    public String stockMark;

    /**
     * 是否显示删除按钮（true-显示/false-不显示），默认false
     */
    public boolean isShowDelBtn;

    /**
     * 是否隐藏"添加"和"删除"按钮，默认false显示对应按钮
     */
    public boolean isHideAddDelBtn;

    /**
     * 是否隐藏股票代码
     */
    public boolean isHideStockCode;

    /**
     * 停牌/退市标志背景色
     */
    public int stockMarkBackgroundColor = 0;

    /**
     * 新版股票标记
     */
    public String newStockMark;

    /**
     * Leaves every string null, both button flags false and stockMarkBackgroundColor at 0; callers
     * fill in fields directly.
     */
    public StockBean() {

    }

    /**
     * Constructor
     *
     * @param stockCode 股票代码
     * @param stockName 股票名称
     * @param py        拼音
     * @param marketId  市场ID
     * @param codeType  股票类型
     * @param stockMark 停牌、退市标记
     */
    public StockBean(String stockCode, String stockName, String py, String marketId,
                     String codeType, String stockMark) {
        // newStockMark is not taken here and stays null.
        this.stockCode = stockCode;
        this.stockName = stockName;
        this.py = py;
        this.marketId = marketId;
        this.codeType = codeType;
        this.stockMark = stockMark;
    }

    /**
     * Constructor
     *
     * @param stockCode    股票代码
     * @param stockName    股票名称
     * @param py           拼音
     * @param marketId     市场ID
     * @param codeType     股票类型
     * @param stockMark    停牌、退市标记
     * @param newStockMark 新版股票标记
     */
    public StockBean(String stockCode, String stockName, String py, String marketId,
                     String codeType, String stockMark, String newStockMark) {
        // Argument order is code, name, py, marketId, codeType, stockMark, newStockMark. The DAO
        // relies on this order when it passes cursor columns 0 to 6 in sequence. The button flags
        // are not set here.
        this.stockCode = stockCode;
        this.stockName = stockName;
        this.py = py;
        this.marketId = marketId;
        this.codeType = codeType;
        this.stockMark = stockMark;
        this.newStockMark = newStockMark;
    }

    @Override
    public String toString() {
        // Lists every field, including the flags and color, so a log line shows how a row will be
        // displayed.
        return "StockBean{" +
                "stockCode='" + stockCode + '\'' +
                ", stockName='" + stockName + '\'' +
                ", py='" + py + '\'' +
                ", codeType='" + codeType + '\'' +
                ", marketId='" + marketId + '\'' +
                ", stockMark='" + stockMark + '\'' +
                ", newStockMark='" + newStockMark + '\'' +
                ", stockMarkBackgroundColor=" + stockMarkBackgroundColor +
                ", isShowDelBtn=" + isShowDelBtn +
                ", isHideAddDelBtn=" + isHideAddDelBtn +
                ", isHideStockCode=" + isHideStockCode +
                '}';
    }
}
