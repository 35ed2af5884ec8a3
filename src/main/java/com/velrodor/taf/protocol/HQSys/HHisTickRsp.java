/*
 * Carries the tick reply: a precision byte at tag 1 and an HTickData array at tag 2, read and
 * written in that order. Both are optional on decode. The array is omitted on encode when null, so
 * a default instance writes only the zero precision byte.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HHisTickRsp
        extends JceStruct {
    static HTickData[] cache_vTickData;
    public byte cPrecise;

    static {
        // element template for decoding the array
        cache_vTickData = new HTickData[1];
        cache_vTickData[0] = new HTickData();
    }

    public HTickData[] vTickData;

    public HHisTickRsp() {
        this.cPrecise = 0;
        this.vTickData = null;
    }

    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();

        this.cPrecise = inputStream.read(this.cPrecise, 1, false);
        this.vTickData = ((HTickData[]) inputStream.read(cache_vTickData, 2, false));
        this._jce_double_precision_ = inputStream.isDoublePrecision();
    }

    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);

        buffer.write(this.cPrecise, 1);
        if (this.vTickData != null) {
            buffer.write(this.vTickData, 2);
        }
        buffer.endWrite();
    }

    /**
     * Arguments follow tag order; the array is stored as given.
     */
    public HHisTickRsp(byte cPrecise, HTickData[] vTickData) {
        this.cPrecise = cPrecise;
        this.vTickData = vTickData;
    }

    public void display(StringBuilder builder, int i) {
    }
}
