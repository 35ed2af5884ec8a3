/*
 * Wraps a single array of SLeadBlkInfo at tag 0 for encoding and decoding. A shared static
 * one-element array serves readArray as the sample of the element type.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FLeadBlkRsp extends JceStruct {
    /**
     * Its only element is set in the static block before any instance decodes, so readArray always
     * has an element sample.
     */
    static com.velrodor.taf.protocol.IC.SLeadBlkInfo[] cache_vecData = new com.velrodor.taf.protocol.IC.SLeadBlkInfo[1];

    public com.velrodor.taf.protocol.IC.SLeadBlkInfo[] vecData = null;

    static {
        cache_vecData[0] = new com.velrodor.taf.protocol.IC.SLeadBlkInfo();
    }

    public FLeadBlkRsp() {
    }

    public FLeadBlkRsp(com.velrodor.taf.protocol.IC.SLeadBlkInfo[] vecData) {
        this.vecData = vecData;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        // With a null vecData, no field is written at all.
        if (this.vecData != null) {
            jceBuffer.writeArray(this.vecData, 0);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // The cast matches the element type of the sample array, and tag 0 must match writeTo.
        this.vecData = (com.velrodor.taf.protocol.IC.SLeadBlkInfo[]) jceInputStream.readArray(cache_vecData, 0, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
