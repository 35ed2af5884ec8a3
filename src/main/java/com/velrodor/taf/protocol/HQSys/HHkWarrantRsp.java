/*
 * Wraps the warrant reply as a single optional HWarrantData array at tag 1, with no tag 0.
 * readFrom builds the array against the static element template, and writeTo leaves the tag out
 * when the array is null, so a default instance encodes no tagged fields.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HHkWarrantRsp
        extends JceStruct {
    static HWarrantData[] cache_vStock;
    public HWarrantData[] vStock;

    static {
        // element template for decoding the array
        cache_vStock = new HWarrantData[1];
        cache_vStock[0] = new HWarrantData();
    }

    public HHkWarrantRsp() {
        this.vStock = null;
    }

    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();

        this.vStock = ((HWarrantData[]) inputStream.read(cache_vStock, 1, false));
        this._jce_double_precision_ = inputStream.isDoublePrecision();
    }

    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        if (this.vStock != null) {
            buffer.write(this.vStock, 1);
        }
        buffer.endWrite();
    }

    public HHkWarrantRsp(HWarrantData[] vStock) {
        this.vStock = vStock;
    }

    public void display(StringBuilder builder, int i) {
    }
}
