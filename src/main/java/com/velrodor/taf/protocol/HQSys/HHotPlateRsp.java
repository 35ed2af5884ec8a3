/*
 * Returns the hot-plate result as a single optional HHotPlateStock array at tag 1. The static
 * one-element template gives the reader the element type. writeTo leaves tag 1 out when the array
 * is null, and null is also the default, so callers should handle a null array.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HHotPlateRsp
        extends JceStruct {
    static HHotPlateStock[] cache_vHotPlateData;
    public HHotPlateStock[] vHotPlateData;

    static {
        // element template for decoding the array
        cache_vHotPlateData = new HHotPlateStock[1];
        cache_vHotPlateData[0] = new HHotPlateStock();
    }

    public HHotPlateRsp() {
        this.vHotPlateData = null;
    }

    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        this.vHotPlateData = ((HHotPlateStock[]) inputStream.read(cache_vHotPlateData, 1, false));
        this._jce_double_precision_ = inputStream.isDoublePrecision();
    }

    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        if (this.vHotPlateData != null) {
            buffer.write(this.vHotPlateData, 1);
        }
        buffer.endWrite();
    }

    public HHotPlateRsp(HHotPlateStock[] vHotPlateData) {
        this.vHotPlateData = vHotPlateData;
    }

    public void display(StringBuilder builder, int i) {
    }
}
