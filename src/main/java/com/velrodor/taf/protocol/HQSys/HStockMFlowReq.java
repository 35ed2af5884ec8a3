/*
 * Request naming a single stock code with an optional HeaderInfo, encoded as JCE tags 0 and 1. The
 * code is the required part: readFrom demands tag 1, and writeTo writes it with no null check, so
 * sCode must be set before writing.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockMFlowReq extends JceStruct {
    static HeaderInfo cache_stHeader;
    public HeaderInfo stHeader = null;
    public String sCode = "";

    static {
        cache_stHeader = new HeaderInfo();
    }

    public HStockMFlowReq() {
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        this.stHeader = (HeaderInfo)input.read(cache_stHeader, 0, false);
        // true makes tag 1 mandatory rather than falling back to a default.
        this.sCode = input.readString(1, true);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            output.write(this.stHeader, 0);
        }

        // Written unconditionally to satisfy the required read of tag 1.
        output.write(this.sCode, 1);
        output.endWrite();
    }

    public HStockMFlowReq(HeaderInfo stHeader, String sCode) {
        this.stHeader = stHeader;
        this.sCode = sCode;
    }
}
