/*
 * Asks for hot-plate data for one code, sent as a header at tag 0 and sCode at tag 1. sCode is
 * marked required when decoding. The header is optional and is written only when set.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HHotPlateReq
        extends JceStruct {
    static HeaderInfo cache_stHeader;
    public HeaderInfo stHeader;
    public String sCode;

    public HHotPlateReq() {
        this.stHeader = null;

        this.sCode = "";
    }

    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        this.stHeader = ((HeaderInfo) inputStream.read(cache_stHeader, 0, false));

        this.sCode = inputStream.readString(1, true);
        this._jce_double_precision_ = inputStream.isDoublePrecision();
    }

    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            buffer.write(this.stHeader, 0);
        }

        buffer.write(this.sCode, 1);
        buffer.endWrite();
    }

    public HHotPlateReq(HeaderInfo stHeader, String sCode) {
        this.stHeader = stHeader;
        this.sCode = sCode;
    }

    public void display(StringBuilder builder, int i) {
    }

    static {
        // The shared template is built once when the class loads and only supplies the HeaderInfo
        // type for tag 0.
        cache_stHeader = new HeaderInfo();
    }
}
