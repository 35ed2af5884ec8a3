/*
 * Request bundling a HeaderInfo from the HQSys package with a list of StockInfo entries; readFrom
 * and writeTo map the header to tag 0 and the stock list to tag 1. Both fields are optional on
 * read and skipped on write when null, so an object built with the no-argument constructor encodes
 * with neither tag present.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

/**
 * 批量获取个股的集合竞价信息
 */
public final class FBatchStkCaUnuActReq extends JceStruct {

    /**
     * The HQSys header type is named in full at each use rather than imported; this sample
     * instance is what readFrom passes when decoding tag 0.
     */
    static com.velrodor.taf.protocol.HQSys.HeaderInfo cache_stHeader = new com.velrodor.taf.protocol.HQSys.HeaderInfo();

    static StockInfo[] cache_vecStk = new StockInfo[1];
    static {
        cache_vecStk[0] = new StockInfo();
    }

    /**
     * 公共头部
     */
    public com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader = null;

    /**
     * 个股列表
     */
    public StockInfo[] vecStk = null;

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.stHeader = (com.velrodor.taf.protocol.HQSys.HeaderInfo) _is.read(cache_stHeader, 0,
                false);
        this.vecStk = (StockInfo[]) _is.read(cache_vecStk, 1, false);
        _jce_double_precision_=_is.endRead();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.startWrite(_jce_double_precision_);
        if (this.stHeader != null) {
            _os.write(this.stHeader, 0);
        }
        if (this.vecStk != null) {
            _os.write(this.vecStk, 1);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public FBatchStkCaUnuActReq() {
    }

    /**
     * Stores the given references directly, so later changes to the caller's header or array are
     * seen by this request and by the next writeTo.
     */
    public FBatchStkCaUnuActReq(com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader,
            StockInfo[] vecStk) {
        this.stHeader = stHeader;
        this.vecStk = vecStk;
    }
}
