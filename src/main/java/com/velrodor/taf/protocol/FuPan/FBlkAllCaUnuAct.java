/*
 * Serializes a record of one FBlockSimpleInfo and two arrays, one of FBlkCaTs and one of
 * FCaUnuActTypeVecInfo, to and from the JCE tagged format. readFrom fills the public fields from
 * tags 0, 1 and 2 using the static cache templates. writeTo emits the same tags and skips any
 * field that is null. The two methods must keep matching tag numbers, or a written object will not
 * read back into the same fields.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FBlkAllCaUnuAct extends JceStruct {
    /**
     * Static templates are built once in the static block below. readFrom hands them to the stream
     * as the prototype for tag 0 and as element-type prototypes for tags 1 and 2.
     */
    static FBlockSimpleInfo cache_blk;
    static FBlkCaTs[] cache_vecTs;
    static FCaUnuActTypeVecInfo[] cache_vecUnuAct;
    public FBlockSimpleInfo blk;
    public FBlkCaTs[] vecTs;
    public FCaUnuActTypeVecInfo[] vecUnuAct;

    public FBlkAllCaUnuAct() {
        this.blk = null;
        this.vecTs = null;
        this.vecUnuAct = null;
    }

    static {
        FBlkAllCaUnuAct.cache_blk = new FBlockSimpleInfo();
        // Each array template holds exactly one element, so readArray has an instance of the
        // element type to work from.
        FBlkAllCaUnuAct.cache_vecTs = new FBlkCaTs[1];
        final FBlkCaTs tsElement = new FBlkCaTs();
        FBlkAllCaUnuAct.cache_vecTs[0] = tsElement;
        FBlkAllCaUnuAct.cache_vecUnuAct = new FCaUnuActTypeVecInfo[1];
        final FCaUnuActTypeVecInfo unuActElement = new FCaUnuActTypeVecInfo();
        FBlkAllCaUnuAct.cache_vecUnuAct[0] = unuActElement;
    }

    public FBlkAllCaUnuAct(final FBlockSimpleInfo blk, final FBlkCaTs[] vecTs, final FCaUnuActTypeVecInfo[] vecUnuAct) {
        this.blk = null;
        this.vecTs = null;
        this.vecUnuAct = null;
        this.blk = blk;
        this.vecTs = vecTs;
        this.vecUnuAct = vecUnuAct;
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.blk = (FBlockSimpleInfo)jceInputStream.readStruct(FBlkAllCaUnuAct.cache_blk, 0, false);
        this.vecTs = (FBlkCaTs[])jceInputStream.readArray(FBlkAllCaUnuAct.cache_vecTs, 1, false);
        this.vecUnuAct = (FCaUnuActTypeVecInfo[])jceInputStream.readArray(FBlkAllCaUnuAct.cache_vecUnuAct, 2, false);
        // Stores the stream's double precision so that a later writeTo on this object applies the
        // same setting.
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(final JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        // Null fields are left out of the output entirely, and readFrom reads all three tags as
        // non-required (false).
        if (null != this.blk) {
            jceOutputStream.writeStruct(this.blk, 0);
        }
        if (null != this.vecTs) {
            jceOutputStream.writeArray(this.vecTs, 1);
        }
        if (null != this.vecUnuAct) {
            jceOutputStream.writeArray(this.vecUnuAct, 2);
        }
        jceOutputStream.finishWrite();
    }

    @Override
    public void display(final StringBuilder sb, final int level) {
    }
}
