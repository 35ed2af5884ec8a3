/*
 * Couples one StockInfo (tag 0) with an array of FSimpleStockInfo (tag 1) and serializes them in
 * the tagged stream format. It is the element type of the vecSubject array in
 * FSubDragonHeadStockRsp.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FSubDragonHeadBlkRspInfo extends JceStruct {
    static StockInfo cache_blk;
    static FSimpleStockInfo[] cache_vecStk;

    static {
        // The static block builds the prototypes once: a StockInfo for tag 0, and a one-element
        // array whose entry marks the element type for tag 1.
        cache_blk = new StockInfo();
        cache_vecStk = new FSimpleStockInfo[1];
        cache_vecStk[0] = new FSimpleStockInfo();
    }

    public StockInfo blk = null;
    public FSimpleStockInfo[] vecStk = null;

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.blk = (StockInfo) jceInputStream.read(cache_blk, 0, false);
        this.vecStk = (FSimpleStockInfo[]) jceInputStream.read(cache_vecStk, 1, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.beginWrite(this._jce_double_precision_);
        // Each field is written only when it is non-null, so either tag can be missing from the
        // output independently of the other.
        if (null != this.blk) {
            jceOutputStream.write(this.blk, 0);
        }
        if (null != this.vecStk) {
            jceOutputStream.write(this.vecStk, 1);
        }
        jceOutputStream.endWrite();
    }

    public FSubDragonHeadBlkRspInfo() {

    }

    public FSubDragonHeadBlkRspInfo(StockInfo blk, FSimpleStockInfo[] vecStk) {
        this.blk = blk;
        this.vecStk = vecStk;
    }

}
