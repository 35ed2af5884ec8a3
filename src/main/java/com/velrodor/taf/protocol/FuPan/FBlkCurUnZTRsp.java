/*
 * Serializes a response holding one array of FBlockStockUnZT entries under tag 0 in the JCE tagged
 * format. readFrom reads it as non-required through a one-element template, and writeTo writes it
 * only when non-null. Its layout matches FBlkCurZTRsp, differing only in element type.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FBlkCurUnZTRsp extends JceStruct {
    static FBlockStockUnZT[] cache_vecStock;
    public FBlockStockUnZT[] vecStock;

    public FBlkCurUnZTRsp() {
        this.vecStock = null;
    }

    static {
        // The lone element tells readArray to build FBlockStockUnZT instances for tag 0.
        FBlkCurUnZTRsp.cache_vecStock = new FBlockStockUnZT[1];
        final FBlockStockUnZT stockElement = new FBlockStockUnZT();
        FBlkCurUnZTRsp.cache_vecStock[0] = stockElement;
    }

    public FBlkCurUnZTRsp(final FBlockStockUnZT[] vecStock) {
        this.vecStock = null;
        this.vecStock = vecStock;
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.vecStock = (FBlockStockUnZT[])jceInputStream.readArray(FBlkCurUnZTRsp.cache_vecStock, 0, false);
        // The captured precision is reapplied when writeTo runs.
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(final JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        if (null != this.vecStock) {
            jceOutputStream.writeArray(this.vecStock, 0);
        }
        jceOutputStream.finishWrite();
    }

    @Override
    public void display(final StringBuilder sb, final int level) {
    }
}
