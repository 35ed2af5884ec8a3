/*
 * Bundles one date's intraday market series into a single JCE struct: twelve nested trend structs
 * under tags 0 to 11, the date as an int under tag 12, and another nested struct under tag 13.
 * readFrom decodes each tag in ascending order, passing a shared static instance as the type
 * template, and writeTo emits the same tags in the same order. Every nested field is optional in
 * both directions, so a message may carry any subset of the series, while iDate is always written.
 * stMarketHot holds an FMarketHotTrend, whose two arrays are required once that tag is present.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

/**
 * 大盘分时数据
 */
public final class FMarketTrendData extends JceStruct {

    /**
     * Static templates shared by all instances. Each is passed to the matching read call so that
     * the right struct type is decoded, and the result is taken from the return value and cast to
     * the field's type.
     */
    static FIndexTrend cache_stIndex = new FIndexTrend();
    static FZDTrend cache_stZD = new FZDTrend();
    static FZDFenBuTrend cache_stZDFenBu = new FZDFenBuTrend();
    static FZTDTTrend cache_stZTDT = new FZTDTTrend();
    static FZTProfitTrend cache_stZTProfit = new FZTProfitTrend();
    static FChgProfitTrend cache_stChgProfit = new FChgProfitTrend();
    static FOpenBoardTrend cache_stOpenBoard = new FOpenBoardTrend();
    static FConBoardTrend cache_stConBoard = new FConBoardTrend();
    static FHitBoardTrend cache_stHitBoard = new FHitBoardTrend();
    static FMarketVolTrend cache_stMarketVol = new FMarketVolTrend();
    static FMarketHotTrend cache_stMarketHot = new FMarketHotTrend();
    static FPositionRateTrend cache_stPositionRate = new FPositionRateTrend();
    static FZDFenBuNewTrend cache_stZDFenBuNew = new FZDFenBuNewTrend();
    /**
     * 指数趋势
     */
    public FIndexTrend stIndex = null;
    /**
     * 涨跌比趋势
     */
    public FZDTrend stZD = null;
    /**
     * 涨跌分布趋势
     */
    public FZDFenBuTrend stZDFenBu = null;
    /**
     * 涨停跌停趋势
     */
    public FZTDTTrend stZTDT = null;
    /**
     * 涨停溢价率趋势
     */
    public FZTProfitTrend stZTProfit = null;
    /**
     * 涨跌幅溢价率趋势
     */
    public FChgProfitTrend stChgProfit = null;
    /**
     * 开板相关趋势
     */
    public FOpenBoardTrend stOpenBoard = null;
    /**
     * 连板相关趋势
     */
    public FConBoardTrend stConBoard = null;
    /**
     * 封板相关趋势
     */
    public FHitBoardTrend stHitBoard = null;
    /**
     * 两市总体成交能量
     */
    public FMarketVolTrend stMarketVol = null;
    /**
     * 热点市场温度
     */
    public FMarketHotTrend stMarketHot = null;
    /**
     * 大盘仓位走势
     */
    public FPositionRateTrend stPositionRate = null;
    /**
     * 日期
     */
    public int iDate = 0;
    /**
     * 涨跌分布有效数据
     */
    public FZDFenBuNewTrend stZDFenBuNew = null;

    public FMarketTrendData() {
    }

    @Override
    public void readFrom(JceInputStream ios) {
        ios.startRead();
        // Each nested read passes false for required, so a response may omit any of the series. A
        // new series needs a new tag, because a reader maps tags 0 to 13 to these fields by
        // number.
        stIndex = (FIndexTrend) ios.read(cache_stIndex, 0, false);
        stZD = (FZDTrend) ios.read(cache_stZD, 1, false);
        stZDFenBu = (FZDFenBuTrend) ios.read(cache_stZDFenBu, 2, false);
        stZTDT = (FZTDTTrend) ios.read(cache_stZTDT, 3, false);
        stZTProfit = (FZTProfitTrend) ios.read(cache_stZTProfit, 4, false);
        stChgProfit = (FChgProfitTrend) ios.read(cache_stChgProfit, 5, false);
        stOpenBoard = (FOpenBoardTrend) ios.read(cache_stOpenBoard, 6, false);
        stConBoard = (FConBoardTrend) ios.read(cache_stConBoard, 7, false);
        stHitBoard = (FHitBoardTrend) ios.read(cache_stHitBoard, 8, false);
        stMarketVol = (FMarketVolTrend) ios.read(cache_stMarketVol, 9, false);
        stMarketHot = (FMarketHotTrend) ios.read(cache_stMarketHot, 10, false);
        stPositionRate = (FPositionRateTrend) ios.read(cache_stPositionRate, 11, false);
        // iDate sits at tag 12, between the nested series. As a primitive, it is read with its
        // current value as fallback, 0 on a new instance.
        iDate = ios.read(iDate, 12, false);
        stZDFenBuNew = (FZDFenBuNewTrend) ios.read(cache_stZDFenBuNew, 13, false);
        _jce_double_precision_ = ios.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Applies the precision saved by readFrom before the first nested struct is written.
        os.setDoublePrecision(_jce_double_precision_);
        // A null series is skipped, so its tag is missing from the output and a reader sees that
        // series as absent; with every series null, the output holds only iDate under tag 12.
        if (stIndex != null) {
            os.write(stIndex, 0);
        }
        if (stZD != null) {
            os.write(stZD, 1);
        }
        if (stZDFenBu != null) {
            os.write(stZDFenBu, 2);
        }
        if (stZTDT != null) {
            os.write(stZTDT, 3);
        }
        if (stZTProfit != null) {
            os.write(stZTProfit, 4);
        }
        if (stChgProfit != null) {
            os.write(stChgProfit, 5);
        }
        if (stOpenBoard != null) {
            os.write(stOpenBoard, 6);
        }
        if (stConBoard != null) {
            os.write(stConBoard, 7);
        }
        if (stHitBoard != null) {
            os.write(stHitBoard, 8);
        }
        if (stMarketVol != null) {
            os.write(stMarketVol, 9);
        }
        if (stMarketHot != null) {
            os.write(stMarketHot, 10);
        }
        if (stPositionRate != null) {
            os.write(stPositionRate, 11);
        }
        // The date is written unconditionally, even when it is 0, since an int cannot be null.
        os.write(iDate, 12);
        if (stZDFenBuNew != null) {
            os.write(stZDFenBuNew, 13);
        }
        os.endWrite();
    }

    public FMarketTrendData(FIndexTrend stIndex, FZDTrend stZD, FZDFenBuTrend stZDFenBu, FZTDTTrend stZTDT, FZTProfitTrend stZTProfit, FChgProfitTrend stChgProfit, FOpenBoardTrend stOpenBoard, FConBoardTrend stConBoard, FHitBoardTrend stHitBoard, FMarketVolTrend stMarketVol, FMarketHotTrend stMarketHot, FPositionRateTrend stPositionRate, int iDate, FZDFenBuNewTrend stZDFenBuNew) {
        this.stIndex = stIndex;
        this.stZD = stZD;
        this.stZDFenBu = stZDFenBu;
        this.stZTDT = stZTDT;
        this.stZTProfit = stZTProfit;
        this.stChgProfit = stChgProfit;
        this.stOpenBoard = stOpenBoard;
        this.stConBoard = stConBoard;
        this.stHitBoard = stHitBoard;
        this.stMarketVol = stMarketVol;
        this.stMarketHot = stMarketHot;
        this.stPositionRate = stPositionRate;
        this.iDate = iDate;
        this.stZDFenBuNew = stZDFenBuNew;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
