/*
 * Carries a request for historical indicator data of boards: a header, the boards as StockInfo
 * entries, a board type, an end date and a day count. writeTo encodes the fields under numbers 0
 * to 4 and leaves out a null header or board array. readFrom decodes the same numbers back into
 * the fields, so the two methods must keep matching numbers and types. The static cache objects
 * are passed to the reads of the two object fields.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 板块历史指标数据
 */
public final class FBlkStkDataReq extends JceStruct {
    public com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader = null;
    /**
     * 指标
     */
    public StockInfo[] vecBlk = null;
    /**
     * 板块类型，1:所属板块，2:行业，3:概念
     */
    public int iStkType = 0;
    /**
     * 截止日期，如果=-1表示最新
     */
    public int iEndDate = 0;
    /**
     * 请求最近几天的数据,1-5
     */
    public int iPreDayNum = 1;

    public FBlkStkDataReq() {
    }

    public FBlkStkDataReq(com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader, StockInfo[] vecBlk, int iStkType, int iEndDate, int iPreDayNum) {
        this.stHeader = stHeader;
        this.vecBlk = vecBlk;
        this.iStkType = iStkType;
        this.iEndDate = iEndDate;
        this.iPreDayNum = iPreDayNum;
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    /**
     * Static sample objects shared by all instances, handed to the reads of fields 0 and 1 as
     * values of the expected types.
     */
    static com.velrodor.taf.protocol.HQSys.HeaderInfo cache_stHeader = new com.velrodor.taf.protocol.HQSys.HeaderInfo();
    static StockInfo[] cache_vecBlk = new StockInfo[1];

    static {
        // Fills the sample array with one StockInfo, so it holds an element of that type and not
        // just an empty slot.
        cache_vecBlk[0] = new StockInfo();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        this.stHeader = (com.velrodor.taf.protocol.HQSys.HeaderInfo)_is.read(cache_stHeader, 0, false);
        this.vecBlk = _is.read(cache_vecBlk, 1, false);
        this.iStkType = _is.read(this.iStkType, 2, false);
        this.iEndDate = _is.read(this.iEndDate, 3, false);
        this.iPreDayNum = _is.read(this.iPreDayNum, 4, false);
        // The value endRead returns is kept in the inherited _jce_double_precision_ field, which
        // writeTo later passes to beginWrite.
        this._jce_double_precision_ = _is.endRead();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginWrite(this._jce_double_precision_);
        if (null != this.stHeader) {
            _os.write(this.stHeader, 0);
        }

        if (null != this.vecBlk) {
            _os.write(this.vecBlk, 1);
        }

        // Primitive fields are written even when they hold their defaults, unlike the null-checked
        // object fields above.
        _os.write(this.iStkType, 2);
        _os.write(this.iEndDate, 3);
        _os.write(this.iPreDayNum, 4);
        _os.endWrite();
    }
}
