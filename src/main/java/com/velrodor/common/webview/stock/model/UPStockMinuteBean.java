/*
 * Holds one day's intraday series for a security on top of the base quote fields: the series' high
 * and low, axis labels and a list of per-minute points.
 */
package com.velrodor.common.webview.stock.model;

import java.util.List;

/**
 * 股票分时数据结构
 */
public class UPStockMinuteBean extends UPStockBaseBean {
    //分时数据的高点
    public double highPrice = 0.0;
    //分时数据的低点
    public double lowPrice = 0.0;
    //X轴标签
    public List<String> xAxisLabels;
    //分时的数量
    public int minuteCount;
    //日期
    public int date = 0;
    //股票分时数据
    public List<MinuteItem> minuteArray = null;

    /**
     * One point of minuteArray. Nothing here ties minuteCount to the size of that list, so the two
     * can disagree.
     */
    public static final class MinuteItem {
        //当前第几分钟
        public short minutes = 0;
        //分钟对应的价格
        public double nowPrice = 0.0;
        //均价
        public double avgPrice = 0.0;
        //成交量
        public long nowVol = 0;
        //外盘
        public long buyVol = 0;
        //内盘
        public long sellVol = 0;
        //当前分钟的成交额
        public double dealAmount = 0.0;
        //持仓量
        public long holdVol = 0;
    }
}
