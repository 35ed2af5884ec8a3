/*
 * Serializes a response holding a single array of SBlockChange entries under tag 0 in the JCE
 * tagged format. readFrom reads that tag as non-required using a one-element template. writeTo
 * writes it only when the array is non-null, so a null array produces no tag.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.protocol.IC.SBlockChange;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FBlkChangesRsp extends JceStruct {
    static SBlockChange[] cache_vecData;
    public SBlockChange[] vecData;

    public FBlkChangesRsp() {
        this.vecData = null;
    }

    static {
        // The single SBlockChange instance gives readArray the element type for tag 0.
        FBlkChangesRsp.cache_vecData = new SBlockChange[1];
        final SBlockChange changeElement = new SBlockChange();
        FBlkChangesRsp.cache_vecData[0] = changeElement;
    }

    public FBlkChangesRsp(final SBlockChange[] vecData) {
        this.vecData = null;
        this.vecData = vecData;
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.vecData = (SBlockChange[])jceInputStream.readArray(FBlkChangesRsp.cache_vecData, 0, false);
        // The precision read here is applied by writeTo before the array is written.
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(final JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        if (null != this.vecData) {
            jceOutputStream.writeArray(this.vecData, 0);
        }
        jceOutputStream.finishWrite();
    }

    @Override
    public void display(final StringBuilder sb, final int level) {
    }
}
