/*
 * Request body with a HeaderInfo at tag 0 and a long num at tag 1, read and written with the same
 * tags.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class JSampleCodeReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    public HeaderInfo stHeader = null;
    /**
     * Starts at 0 and is always written, so an unset count goes out as 0.
     */
    public long num = 0;

    public JSampleCodeReq() {
    }

    public JSampleCodeReq(HeaderInfo stHeader, long num) {
        this.stHeader = stHeader;
        this.num = num;
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        this.num = jceInputStream.read(this.num, 1, false);
        this._jce_double_precision_ = jceInputStream.isDoublePrecision();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        // The header is emitted only when it is non-null; a reader that finds no tag 0 keeps its
        // own stHeader, which is null for a new object.
        if (this.stHeader != null) {
            jceBuffer.write(this.stHeader, 0);
        }
        jceBuffer.write(this.num, 1);
        jceBuffer.endWrite();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder sb, int i) {
    }
}
