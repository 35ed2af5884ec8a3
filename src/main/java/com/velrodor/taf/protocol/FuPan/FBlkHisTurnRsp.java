/*
 * Response message wrapping one array of FBlockZTStatic at tag 0. The array is read with a
 * one-element prototype and written only when non-null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * Blk Historical Position Change Response
 */
public final class FBlkHisTurnRsp extends JceStruct {
    /**
     * Prototype array of length one, filled in the static block, whose element supplies the
     * element type for the tag 0 read.
     */
    static FBlockZTStatic[] vecDataCache;

    /**
     * Historical Position Change Data List
     */
    public FBlockZTStatic[] vecData = null;

    public FBlkHisTurnRsp() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();

        this.vecData = ((FBlockZTStatic[]) inputStream.read(vecDataCache, 0, false));

        this._jce_double_precision_ = inputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer bb) {
        bb.setDoublePrecision(this._jce_double_precision_);
        // When vecData is null, only the double-precision setting and the endWrite call reach the
        // buffer.
        if (this.vecData != null) {
            bb.write(this.vecData, 0);
        }
        bb.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    public FBlkHisTurnRsp(FBlockZTStatic[] vecData) {
        this.vecData = vecData;
    }

    static {
        vecDataCache = new FBlockZTStatic[1];
        vecDataCache[0] = new FBlockZTStatic();
    }
}
