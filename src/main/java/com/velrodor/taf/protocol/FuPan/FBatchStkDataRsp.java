/*
 * Response pairing a trading date at tag 0 with an array of FBlockStockInfo at tag 1. Unlike
 * FBatchStkDataReq, it leads with the date and has no header.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FBatchStkDataRsp extends JceStruct {

    /**
     * One-element sample of FBlockStockInfo, shared across instances and handed to the stream when
     * readFrom decodes tag 1.
     */
    static FBlockStockInfo[] cache_vecStk = new FBlockStockInfo[1];
    static {
        cache_vecStk[0] = new FBlockStockInfo();
    }

    /**
     * 交易日
     */
    public int iDate = 0;

    /**
     * 个股数据
     */
    public FBlockStockInfo[] vecStk = null;

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.iDate = _is.read(this.iDate, 0, false);
        this.vecStk = (FBlockStockInfo[]) _is.read(cache_vecStk, 1, false);
        _jce_double_precision_=_is.endRead();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.startWrite(_jce_double_precision_);
        // The date is written before the optional array, keeping the tag order ascending as in
        // readFrom.
        _os.write(this.iDate, 0);
        if (this.vecStk != null) {
            _os.write(this.vecStk, 1);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public FBatchStkDataRsp() {
    }

    public FBatchStkDataRsp(int iDate, FBlockStockInfo[] vecStk) {
        this.iDate = iDate;
        this.vecStk = vecStk;
    }
}
