/*
 * Carries a request for the storm-eye combined influence of boards: a header, a type, start and
 * end dates, and a board list. writeTo writes the fields under numbers 0 to 4 and leaves out a
 * null header or list. readFrom reads the same numbers, passing static sample objects for the
 * header and the list.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 热搜成分暴风眼板块合力影响力请求
 */
public final class FBlkStormEyeIdxReq extends JceStruct {
    public com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader = null;
    /**
     * 暴风眼类型
     */
    public int eIdxType = 0;
    /**
     * 开始日期
     */
    public int iStartDate = 0;
    /**
     * 截止日期
     */
    public int iEndDate = 0;
    /**
     * 个股板块列表
     */
    public StockInfo[] vecBlk = null;

    public FBlkStormEyeIdxReq() {
    }

    public FBlkStormEyeIdxReq(com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader, int eIdxType, int iStartDate, int iEndDate, StockInfo[] vecBlk) {
        this.stHeader = stHeader;
        this.eIdxType = eIdxType;
        this.iStartDate = iStartDate;
        this.iEndDate = iEndDate;
        this.vecBlk = vecBlk;
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    static com.velrodor.taf.protocol.HQSys.HeaderInfo cache_stHeader = new com.velrodor.taf.protocol.HQSys.HeaderInfo();
    static int cache_eIdxType = 0;
    static StockInfo[] cache_vecBlk = new StockInfo[1];

    static {
        cache_vecBlk[0] = new StockInfo();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        this.stHeader = (com.velrodor.taf.protocol.HQSys.HeaderInfo)_is.read(cache_stHeader, 0, false);
        // eIdxType is read as a plain int, so any int value passes through without a check against
        // known types.
        this.eIdxType = _is.read(this.eIdxType, 1, false);
        this.iStartDate = _is.read(this.iStartDate, 2, false);
        this.iEndDate = _is.read(this.iEndDate, 3, false);
        // The board list comes last, after the dates, both here and in writeTo, matching the order
        // of the constructor parameters.
        this.vecBlk = _is.read(cache_vecBlk, 4, false);
        this._jce_double_precision_ = _is.endRead();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginWrite(this._jce_double_precision_);
        if (null != this.stHeader) {
            _os.write(this.stHeader, 0);
        }

        _os.write(this.eIdxType, 1);
        // Dates are written even when they are 0, so their presence alone does not tell an unset
        // date from one sent as 0.
        _os.write(this.iStartDate, 2);
        _os.write(this.iEndDate, 3);
        if (null != this.vecBlk) {
            _os.write(this.vecBlk, 4);
        }

        _os.endWrite();
    }
}
