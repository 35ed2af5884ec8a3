/*
 * Pairs an FBlockSimpleInfo with an FLastCaUnuActTypeInfo at tags 0 and 1. Both are read using
 * shared prototypes built in the static block. Both are written only when non-null, so a default
 * instance writes no field tags at all.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FBlkLastCaUnuAct extends JceStruct {
    /**
     * Shared prototypes passed to the stream as samples of the two field types; they belong to the
     * class, not to any instance.
     */
    static FBlockSimpleInfo blkCache;
    static FLastCaUnuActTypeInfo lastCaTypeInfoCache;

    /**
     * Plate Code Information
     */
    public FBlockSimpleInfo blk = null;
    /**
     * Unusual behavior of individual stocks in plates
     */
    public FLastCaUnuActTypeInfo lastCaTypeInfo = null;

    public FBlkLastCaUnuAct() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();

        this.blk = ((FBlockSimpleInfo) inputStream.read(blkCache, 0, false));

        this.lastCaTypeInfo = ((FLastCaUnuActTypeInfo) inputStream.read(lastCaTypeInfoCache, 1, false));

        this._jce_double_precision_ = inputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer bb) {
        bb.setDoublePrecision(this._jce_double_precision_);
        if (this.blk != null) {
            bb.write(this.blk, 0);
        }

        // Each field is checked separately, so one may be written without the other.
        if (this.lastCaTypeInfo != null) {
            bb.write(this.lastCaTypeInfo, 1);
        }
        bb.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    public FBlkLastCaUnuAct(FBlockSimpleInfo blk, FLastCaUnuActTypeInfo lastCaTypeInfo) {
        this.blk = blk;
        this.lastCaTypeInfo = lastCaTypeInfo;
    }

    static {
        blkCache = new FBlockSimpleInfo();
        lastCaTypeInfoCache = new FLastCaUnuActTypeInfo();
    }
}
