/*
 * Encodes a warrant request made of a header, a code and an integer type as tags 0 to 2, all
 * optional on read. Unlike the history requests, sCode is optional on decode and is skipped on
 * encode when null, so a request may go out without a code.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HHkWarrantReq
        extends JceStruct {
    static HeaderInfo cache_stHeader;
    static int cache_eType = 0;

    public HeaderInfo stHeader;
    public String sCode;
    public int eType;

    public HHkWarrantReq() {
        this.stHeader = null;

        this.sCode = "";

        this.eType = 0;
    }

    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();

        this.stHeader = ((HeaderInfo) inputStream.read(cache_stHeader, 0, false));

        this.sCode = inputStream.readString(1, false);

        this.eType = inputStream.read(this.eType, 2, false);
        this._jce_double_precision_ = inputStream.isDoublePrecision();
    }

    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            buffer.write(this.stHeader, 0);
        }
        if (this.sCode != null) {
            buffer.write(this.sCode, 1);
        }

        // eType is always written, so tag 2 is present even while it holds the default zero.
        buffer.write(this.eType, 2);
        buffer.endWrite();
    }

    public HHkWarrantReq(HeaderInfo stHeader, String sCode, int eType) {
        this.stHeader = stHeader;
        this.sCode = sCode;
        this.eType = eType;
    }

    public void display(StringBuilder builder, int i) {
    }

    static {
        cache_stHeader = new HeaderInfo();
    }
}
