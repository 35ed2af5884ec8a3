/*
 * Serializes a response in the JCE tagged format: an eBasicDataType int under tag 0 and an array
 * of FDateBlkBasicData under tag 1. readFrom and writeTo use the same tag numbers. The int is
 * always written, and the array only when it is non-null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FBlkBasicDataRsp extends JceStruct {
    static int cache_eBasicDataType;
    static FDateBlkBasicData[] cache_vecDateData;
    public int eBasicDataType;
    public FDateBlkBasicData[] vecDateData;

    /**
     * Unlike FBlkBasicDataReq, where the same-named field defaults to 4, eBasicDataType starts at
     * 0 here.
     */
    public FBlkBasicDataRsp() {
        this.eBasicDataType = 0;
        this.vecDateData = null;
    }

    static {
        // One-element template giving readArray the FDateBlkBasicData element type for tag 1.
        FBlkBasicDataRsp.cache_vecDateData = new FDateBlkBasicData[1];
        final FDateBlkBasicData dateDataElement = new FDateBlkBasicData();
        FBlkBasicDataRsp.cache_vecDateData[0] = dateDataElement;
    }

    public FBlkBasicDataRsp(final int eBasicDataType, final FDateBlkBasicData[] vecDateData) {
        this.eBasicDataType = 0;
        this.vecDateData = null;
        this.eBasicDataType = eBasicDataType;
        this.vecDateData = vecDateData;
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // The current eBasicDataType is passed as readInt's default argument, which is 0 on a
        // fresh object.
        this.eBasicDataType = jceInputStream.readInt(this.eBasicDataType, 0, false);
        this.vecDateData = (FDateBlkBasicData[])jceInputStream.readArray(FBlkBasicDataRsp.cache_vecDateData, 1, false);
        // Keeps the stream's double precision for reuse by writeTo.
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(final JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        jceOutputStream.writeInt(this.eBasicDataType, 0);
        if (null != this.vecDateData) {
            jceOutputStream.writeArray(this.vecDateData, 1);
        }
        jceOutputStream.finishWrite();
    }

    @Override
    public void display(final StringBuilder sb, final int level) {
    }
}
