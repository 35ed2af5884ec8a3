/*
 * Carries a request made of a single header struct at tag 0, decoded against the static prototype
 * cache_stHeader and written only when the header is non-null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HType2StockPushReq extends JceStruct {
    static HeaderInfo cache_stHeader;
    public HeaderInfo stHeader = null;

    public HType2StockPushReq() {
    }

    @Override
    public void display(StringBuilder res, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        this.stHeader = (HeaderInfo) input.read(cache_stHeader, 0, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        // With a null header, writeTo emits no fields and a reader sees tag 0 as absent.
        if (this.stHeader != null) {
            output.write(this.stHeader, 0);
        }
        output.endWrite();
    }

    public HType2StockPushReq(HeaderInfo stHeader) {
        this.stHeader = stHeader;
    }

    static {
        cache_stHeader = new HeaderInfo();
    }
}
