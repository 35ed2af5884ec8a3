/*
 * Returns an array of FSubDragonHeadBlkRspInfo entries (tag 0) together with a long lRefreshTime
 * (tag 1), serialized with the tagged stream. Each array entry in turn carries a StockInfo and its
 * own array, so one read decodes two levels of nesting.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FSubDragonHeadStockRsp extends JceStruct {
    static FSubDragonHeadBlkRspInfo[] cache_vecSubject;

    static {
        // The one-element prototype array tells read which struct to build for each entry.
        cache_vecSubject = new FSubDragonHeadBlkRspInfo[1];
        cache_vecSubject[0] = new FSubDragonHeadBlkRspInfo();
    }

    public FSubDragonHeadBlkRspInfo[] vecSubject = null;
    public long lRefreshTime = 0;

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.vecSubject = (FSubDragonHeadBlkRspInfo[]) jceInputStream.read(cache_vecSubject, 0, false);
        this.lRefreshTime = jceInputStream.read(this.lRefreshTime, 1, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.beginWrite(this._jce_double_precision_);
        if (null != this.vecSubject) {
            jceOutputStream.write(this.vecSubject, 0);
        }
        // lRefreshTime is always written, so a response with a null vecSubject still carries tag
        // 1.
        jceOutputStream.write(this.lRefreshTime, 1);
        jceOutputStream.endWrite();
    }

    public FSubDragonHeadStockRsp() {
    }

    public FSubDragonHeadStockRsp(FSubDragonHeadBlkRspInfo[] vecSubject, long lRefreshTime) {
        this.vecSubject = vecSubject;
        this.lRefreshTime = lRefreshTime;
    }

}
