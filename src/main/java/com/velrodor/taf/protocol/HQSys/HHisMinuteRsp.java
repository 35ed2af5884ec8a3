/*
 * Holds the reply to a historical minute request: a double dClose, an HRTMinData array and two
 * date integers, on tags 1 to 4 with no tag 0. readFrom and writeTo walk the tags in the same
 * ascending order. Every field is optional on read, and the static element template gives the
 * reader the array's element type.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HHisMinuteRsp
        extends JceStruct {
    static HRTMinData[] cache_vMinuteData;
    public int iDate;

    static {
        // element template for decoding the array
        cache_vMinuteData = new HRTMinData[1];
        cache_vMinuteData[0] = new HRTMinData();
    }

    public double dClose;
    public HRTMinData[] vMinuteData;
    public int iDateExt;

    public HHisMinuteRsp() {
        this.dClose = 0.0D;
        this.vMinuteData = null;

        this.iDate = 0;


        this.iDateExt = 0;
    }

    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();

        this.dClose = inputStream.read(this.dClose, 1, false);
        this.vMinuteData = ((HRTMinData[]) inputStream.read(cache_vMinuteData, 2, false));

        this.iDate = inputStream.read(this.iDate, 3, false);

        this.iDateExt = inputStream.read(this.iDateExt, 4, false);
        this._jce_double_precision_ = inputStream.isDoublePrecision();
    }

    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);

        buffer.write(this.dClose, 1);
        // A null array is left out of the output entirely rather than written as empty, so tag 2
        // is absent for the reader.
        if (this.vMinuteData != null) {
            buffer.write(this.vMinuteData, 2);
        }

        buffer.write(this.iDate, 3);

        buffer.write(this.iDateExt, 4);
        buffer.endWrite();
    }

    /**
     * Arguments follow tag order 1 to 4.
     */
    public HHisMinuteRsp(double dClose, HRTMinData[] vMinuteData, int iDate, int iDateExt) {
        this.dClose = dClose;
        this.vMinuteData = vMinuteData;
        this.iDate = iDate;
        this.iDateExt = iDateExt;
    }

    public void display(StringBuilder builder, int i) {
    }
}
