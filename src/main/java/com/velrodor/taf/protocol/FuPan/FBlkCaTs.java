/*
 * Serializes a pair of one FBlockSimpleInfo (tag 0) and an array of FCaTsInfo (tag 1) in the JCE
 * tagged format. FBlkAllCaUnuAct holds an array of this type under its own tag 1. readFrom reads
 * both tags as non-required using static templates, and writeTo writes each one only when it is
 * non-null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FBlkCaTs extends JceStruct {
    static FBlockSimpleInfo cache_blk;
    static FCaTsInfo[] cache_vecTs;
    public FBlockSimpleInfo blk;
    public FCaTsInfo[] vecTs;

    public FBlkCaTs() {
        this.blk = null;
        this.vecTs = null;
    }

    static {
        FBlkCaTs.cache_blk = new FBlockSimpleInfo();
        // The single FCaTsInfo element is the template readArray uses for the element type of tag
        // 1.
        FBlkCaTs.cache_vecTs = new FCaTsInfo[1];
        final FCaTsInfo tsElement = new FCaTsInfo();
        FBlkCaTs.cache_vecTs[0] = tsElement;
    }

    public FBlkCaTs(final FBlockSimpleInfo blk, final FCaTsInfo[] vecTs) {
        this.blk = null;
        this.vecTs = null;
        this.blk = blk;
        this.vecTs = vecTs;
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.blk = (FBlockSimpleInfo)jceInputStream.readStruct(FBlkCaTs.cache_blk, 0, false);
        this.vecTs = (FCaTsInfo[])jceInputStream.readArray(FBlkCaTs.cache_vecTs, 1, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(final JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        if (null != this.blk) {
            jceOutputStream.writeStruct(this.blk, 0);
        }
        // A null array is not written at all, while a non-null empty array still is.
        if (null != this.vecTs) {
            jceOutputStream.writeArray(this.vecTs, 1);
        }
        jceOutputStream.finishWrite();
    }

    @Override
    public void display(final StringBuilder sb, final int level) {
    }
}
