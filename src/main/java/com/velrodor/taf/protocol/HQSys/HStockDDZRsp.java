/*
 * Wraps one optional array at tag 1, whose element type comes from the static one-element sample.
 * A null array is omitted on write, matching the optional read.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockDDZRsp extends JceStruct {
    static HDDZData[] cache_vDDZData = new HDDZData[]{new HDDZData()};
    public HDDZData[] vDDZData = null;

    public HStockDDZRsp() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        this.vDDZData = (HDDZData[])input.read(cache_vDDZData, 1, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        // The precision saved by readFrom is set on the buffer before any field is written, so a
        // decoded response is re-encoded with the same setting.
        output.setDoublePrecision(this._jce_double_precision_);
        if (this.vDDZData != null) {
            output.write(this.vDDZData, 1);
        }

        output.endWrite();
    }

    public HStockDDZRsp(HDDZData[] vDDZData) {
        this.vDDZData = vDDZData;
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }
}
