/*
 * Serializes a response holding one array of FBlockStockZT entries under tag 0 in the JCE tagged
 * format. readFrom fills vecStock from that tag using a one-element template, and writeTo writes
 * it only when non-null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FBlkCurZTRsp extends JceStruct {
    static FBlockStockZT[] cache_vecStock;
    public FBlockStockZT[] vecStock;

    public FBlkCurZTRsp() {
        this.vecStock = null;
    }

    static {
        // The FBlockStockZT instance is the element template readArray uses.
        FBlkCurZTRsp.cache_vecStock = new FBlockStockZT[1];
        final FBlockStockZT stockElement = new FBlockStockZT();
        FBlkCurZTRsp.cache_vecStock[0] = stockElement;
    }

    public FBlkCurZTRsp(final FBlockStockZT[] vecStock) {
        this.vecStock = null;
        this.vecStock = vecStock;
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.vecStock = (FBlockStockZT[])jceInputStream.readArray(FBlkCurZTRsp.cache_vecStock, 0, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(final JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        // An empty but non-null array is still written; only null omits tag 0.
        if (null != this.vecStock) {
            jceOutputStream.writeArray(this.vecStock, 0);
        }
        jceOutputStream.finishWrite();
    }

    @Override
    public void display(final StringBuilder sb, final int level) {
    }
}
