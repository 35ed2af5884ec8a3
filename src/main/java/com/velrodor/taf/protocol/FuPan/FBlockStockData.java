/*
 * Describes one stock's record within a block: market and code, three counts, and an array of
 * FStockTrailDetail entries, carried under tags 0 to 5.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 板块个股数据
 */
public final class FBlockStockData extends JceStruct {
    /**
     * One-element template array populated in the static block so that readArray receives an
     * FStockTrailDetail instance for the element type.
     */
    static FStockTrailDetail[] cache_vecDetail = new FStockTrailDetail[1];

    static {
        cache_vecDetail[0] = new FStockTrailDetail();
    }

    public int iMarket = 0;
    public String sCode = "";
    /*板块中涨停个数*/
    public int iZTNum = 0;
    public int iLeadNum = 0;
    /*板块中最高连板高度*/
    public int iMaxCon = 0;
    /*涨停记录*/
    public FStockTrailDetail[] vecDetail = null;

    public FBlockStockData() {

    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        // Read order follows tags 0 to 5, the same sequence writeTo uses; a new field would need
        // the next unused tag in both methods.
        iMarket = _is.readInt(iMarket, 0, false);
        sCode = _is.readString(1, false);
        iZTNum = _is.readInt(iZTNum, 2, false);
        iLeadNum = _is.readInt(iLeadNum, 3, false);
        iMaxCon = _is.readInt(iMaxCon, 4, false);
        vecDetail = (FStockTrailDetail[]) _is.readArray(cache_vecDetail, 5, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.writeInt(iMarket, 0);
        if (sCode != null) {
            _os.writeString(sCode, 1);
        }
        // The three counts are ints and always written, so a zero count is encoded as zero rather
        // than omitted, unlike a null sCode or vecDetail.
        _os.writeInt(iZTNum, 2);
        _os.writeInt(iLeadNum, 3);
        _os.writeInt(iMaxCon, 4);
        if (vecDetail != null) {
            _os.writeArray(vecDetail, 5);
        }
        _os.finishWrite();
    }

    public FBlockStockData(int iMarket, String sCode, int iZTNum, int iLeadNum, int iMaxCon, FStockTrailDetail[] vecDetail) {
        this.iMarket = iMarket;
        this.sCode = sCode;
        this.iZTNum = iZTNum;
        this.iLeadNum = iLeadNum;
        this.iMaxCon = iMaxCon;
        this.vecDetail = vecDetail;
    }
}
