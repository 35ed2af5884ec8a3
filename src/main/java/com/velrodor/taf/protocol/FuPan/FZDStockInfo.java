/*
 * Holds one stock's quote, limit-board and tag fields as a flat record that JceStruct encodes by
 * numeric tag. readFrom fills the fields from tags 0 to 34 in declaration order, and writeTo emits
 * the same tags in the same order, so each field keeps one tag in both directions. Nested data
 * (FOpenBoardDetail, FBoardPeriod, FBlockSimpleInfo and string lists) is decoded through the
 * static cache_ templates at the bottom of the class. The double-precision flag returned by the
 * reader is kept in _jce_double_precision_ and handed back to the writer, so a decode followed by
 * an encode reuses it.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 热点概念板块涨跌数据的个股信息
 */
public final class FZDStockInfo extends JceStruct {
    
    /**
     * 市场
     */
    public int iMarket = 0;
    
    /**
     * 代码
     */
    public String sCode = "";
    
    /**
     * 现价
     */
    public double dNowPrice = 0;
    
    /**
     * 涨跌幅
     */
    public double dChgRatio = 0;
    
    /**
     * 换手率
     */
    public double dTurnOver = 0;
    
    /**
     * 平均换手率
     */
    public double dAvgTurnOver = 0;
    
    /**
     * 最后一次打开涨停板时间
     */
    public int iLastZDTime = 0;
    
    /**
     * 第一次打开涨停板时间
     */
    public int iFirstZDTime = 0;
    
    /**
     * 打开涨停板总手
     */
    public long lLastZDTVol = 0;
    
    /**
     * 涨停打开涨跌幅
     */
    public double dLastZDTRatio = 0;
    
    /**
     * 流通市值
     */
    public double dFloatValue = 0;
    
    /**
     * 连板数
     */
    public int iContinueBoard = 0;
    
    /**
     * vecDetail数量
     */
    public int iDetailNum = 0;
    
    /**
     * 连板股个股信息
     */
    public FOpenBoardDetail[] vecDetail = null;
    
    /**
     * 连板市场周期状态
     */
    public FBoardPeriod stBoard = null;

    /**
     * 热点股类型
     */
    public int eType = 0;

    /**
     * 日期
     */
    public int iDate = 0;

    public double dPrevRatio = 0; //前一天涨跌幅

    public boolean bIsZt = false; // 当前是否涨停

    public boolean bUnOpenNewStock = false; // 未开板次新股

    public boolean bIsST = false; // 是否ST

    public boolean bSubNewStock = false; // 是否次新股

    public String strStockZTReason = ""; // 涨停原因

    public FBlockSimpleInfo[] vecBlk = null; // 板块信息

    public double dTotalMarketValue = 0; // 总市值

    public boolean bIsDt = false;

    public int nStockZTReasonUpdateTime = 0;

    public String[] vRelatedPlates = null; //关联概念

    public double dHighPrice = 0.0f; //最高价

    public double dLowPrice = 0.0f; //最低价

    public double dZTAmount = 0.0f; //成交额

    public double dOpenChgRatio = 0.0f; //开盘涨跌幅
    
    public boolean bIsKcb = false;

    public int eFBType = 0;

    public int iZDTOpenTimeTotal = 0;

    /**
     * Leaves every field at its declared default. readFrom depends on these defaults, because each
     * primitive read passes the field's current value as its fallback for an absent tag.
     */
    public FZDStockInfo() {
    }

    /**
     * Takes 35 arguments, one per tag from 0 to 34, in tag order. Arrays and nested structs are
     * stored by reference, not copied, so a caller that later changes vecDetail, stBoard, vecBlk
     * or vRelatedPlates also changes this record.
     */
    public FZDStockInfo(int iMarket, String sCode, double dNowPrice, double dChgRatio, double dTurnOver, double dAvgTurnOver, int iLastZDTime, int iFirstZDTime, long lLastZDTVol, double dLastZDTRatio, double dFloatValue, int iContinueBoard, int iDetailNum, FOpenBoardDetail[] vecDetail, FBoardPeriod stBoard, int eType, int iDate, double dPrevRatio, boolean bIsZt, boolean bUnOpenNewStock, boolean bIsST, boolean bSubNewStock, String strStockZTReason, FBlockSimpleInfo[] vecBlk, double dTotalMarketValue, boolean bIsDt, int nStockZTReasonUpdateTime, String[] vRelatedPlates, double dHighPrice, double dLowPrice, double dZTAmount, double dOpenChgRatio, boolean bIsKcb, int eFBType, int iZDTOpenTimeTotal) {
        this.iMarket = iMarket;
        this.sCode = sCode;
        this.dNowPrice = dNowPrice;
        this.dChgRatio = dChgRatio;
        this.dTurnOver = dTurnOver;
        this.dAvgTurnOver = dAvgTurnOver;
        this.iLastZDTime = iLastZDTime;
        this.iFirstZDTime = iFirstZDTime;
        this.lLastZDTVol = lLastZDTVol;
        this.dLastZDTRatio = dLastZDTRatio;
        this.dFloatValue = dFloatValue;
        this.iContinueBoard = iContinueBoard;
        // Stored as given; neither the constructor nor writeTo derives it from vecDetail.length,
        // so callers keep the two in step themselves.
        this.iDetailNum = iDetailNum;
        this.vecDetail = vecDetail;
        this.stBoard = stBoard;
        this.eType = eType;
        this.iDate = iDate;
        this.dPrevRatio = dPrevRatio;
        this.bIsZt = bIsZt;
        this.bUnOpenNewStock = bUnOpenNewStock;
        this.bIsST = bIsST;
        this.bSubNewStock = bSubNewStock;
        this.strStockZTReason = strStockZTReason;
        this.vecBlk = vecBlk;
        this.dTotalMarketValue = dTotalMarketValue;
        this.bIsDt = bIsDt;
        this.nStockZTReasonUpdateTime = nStockZTReasonUpdateTime;
        this.vRelatedPlates = vRelatedPlates;
        this.dHighPrice = dHighPrice;
        this.dLowPrice = dLowPrice;
        this.dZTAmount = dZTAmount;
        this.dOpenChgRatio = dOpenChgRatio;
        this.bIsKcb = bIsKcb;
        this.eFBType = eFBType;
        this.iZDTOpenTimeTotal = iZDTOpenTimeTotal;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Must come before the first field read and pair with the endStruct call at the end; the
        // tag numbers below are only meaningful inside this frame.
        _is.beginStruct();
        // The current value goes in as the default. For example, if tag 0 is absent from the
        // input, iMarket stays 0 on a freshly built object.
        this.iMarket = _is.read(iMarket, 0, false);
        this.sCode = _is.readString(1, false);
        this.dNowPrice = _is.read(dNowPrice, 2, false);
        this.dChgRatio = _is.read(dChgRatio, 3, false);
        this.dTurnOver = _is.read(dTurnOver, 4, false);
        this.dAvgTurnOver = _is.read(dAvgTurnOver, 5, false);
        this.iLastZDTime = _is.read(iLastZDTime, 6, false);
        this.iFirstZDTime = _is.read(iFirstZDTime, 7, false);
        this.lLastZDTVol = _is.read(lLastZDTVol, 8, false);
        this.dLastZDTRatio = _is.read(dLastZDTRatio, 9, false);
        this.dFloatValue = _is.read(dFloatValue, 10, false);
        this.iContinueBoard = _is.read(iContinueBoard, 11, false);
        this.iDetailNum = _is.read(iDetailNum, 12, false);
        // cache_vecDetail is only a template: its single element tells the stream which struct
        // type to build for each entry. The cast is needed because the stream hands back the array
        // under a wider type.
        this.vecDetail = (FOpenBoardDetail[]) _is.read(cache_vecDetail, 13, false);
        // Same template pattern for a single nested struct: cache_stBoard fixes the type that is
        // decoded for tag 14.
        this.stBoard = (FBoardPeriod)_is.read(cache_stBoard, 14, false);
        this.eType = _is.read(eType, 15, false);
        this.iDate = _is.read(iDate, 16, false);
        this.dPrevRatio = _is.read(dPrevRatio, 17, false);
        this.bIsZt = _is.read(bIsZt, 18, false);
        this.bUnOpenNewStock = _is.read(bUnOpenNewStock, 19, false);
        this.bIsST = _is.read(bIsST, 20, false);
        this.bSubNewStock = _is.read(bSubNewStock, 21, false);
        this.strStockZTReason = _is.readString(22, false);
        this.vecBlk = (FBlockSimpleInfo[])_is.read(cache_vecBlk, 23, false);
        this.dTotalMarketValue = _is.read(dTotalMarketValue, 24, false);
        this.bIsDt = _is.read(bIsDt, 25, false);
        this.nStockZTReasonUpdateTime = _is.read(nStockZTReasonUpdateTime, 26, false);
        // This string-array read needs no cast, unlike the struct arrays above.
        this.vRelatedPlates = _is.read(cache_vRelatedPlates, 27, false);
        this.dHighPrice = _is.read(dHighPrice, 28, false);
        this.dLowPrice = _is.read(dLowPrice, 29, false);
        this.dZTAmount = _is.read(dZTAmount, 30, false);
        this.dOpenChgRatio = _is.read(dOpenChgRatio, 31, false);
        this.bIsKcb = _is.read(bIsKcb, 32, false);
        this.eFBType = _is.read(eFBType, 33, false);
        this.iZDTOpenTimeTotal = _is.read(iZDTOpenTimeTotal, 34, false);
        // endStruct closes the frame opened by beginStruct and returns the precision flag, which
        // is stored here so writeTo can pass it back to the writer.
        _jce_double_precision_ = _is.endStruct();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        // Opens the struct with the flag saved by readFrom. A record built in code uses whatever
        // value the field holds when writeTo runs.
        _os.beginStruct(_jce_double_precision_);
        _os.write(iMarket, 0);
        // A null string is left out of the output entirely, not written as an empty string.
        if (null != sCode) {
            _os.write(sCode, 1);
        }
        _os.write(dNowPrice, 2);
        _os.write(dChgRatio, 3);
        _os.write(dTurnOver, 4);
        _os.write(dAvgTurnOver, 5);
        _os.write(iLastZDTime, 6);
        _os.write(iFirstZDTime, 7);
        _os.write(lLastZDTVol, 8);
        _os.write(dLastZDTRatio, 9);
        _os.write(dFloatValue, 10);
        _os.write(iContinueBoard, 11);
        // Written without any check against vecDetail, which follows at tag 13 only when it is
        // non-null.
        _os.write(iDetailNum, 12);
        if (null != vecDetail) {
            _os.write(vecDetail, 13);
        }
        if (null != stBoard) {
            _os.write(stBoard, 14);
        }
        _os.write(eType, 15);
        _os.write(iDate, 16);
        _os.write(dPrevRatio, 17);
        _os.write(bIsZt, 18);
        _os.write(bUnOpenNewStock, 19);
        _os.write(bIsST, 20);
        _os.write(bSubNewStock, 21);
        if (null != strStockZTReason) {
            _os.write(strStockZTReason, 22);
        }
        if (null != vecBlk) {
            _os.write(vecBlk, 23);
        }
        _os.write(dTotalMarketValue, 24);
        _os.write(bIsDt, 25);
        _os.write(nStockZTReasonUpdateTime, 26);
        if (null != vRelatedPlates) {
            _os.write(vRelatedPlates, 27);
        }
        _os.write(dHighPrice, 28);
        _os.write(dLowPrice, 29);
        _os.write(dZTAmount, 30);
        _os.write(dOpenChgRatio, 31);
        _os.write(bIsKcb, 32);
        _os.write(eFBType, 33);
        _os.write(iZDTOpenTimeTotal, 34);
        _os.endStruct();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    /**
     * Shared by every instance and used only as a decoding template. Its one element exists to
     * carry the element type into the stream.
     */
    static FOpenBoardDetail[] cache_vecDetail = new FOpenBoardDetail[]{new FOpenBoardDetail()};
    static FBoardPeriod cache_stBoard = new FBoardPeriod();
    static int cache_eType = 0;
    static FBlockSimpleInfo[] cache_vecBlk = new FBlockSimpleInfo[]{new FBlockSimpleInfo()};
    /**
     * The single empty string gives the reader the element type for tag 27; its content plays no
     * part in the decoded result.
     */
    static String[] cache_vRelatedPlates = new String[]{""};
    static int cache_eFBType = 0;
}
