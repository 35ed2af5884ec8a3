/*
 * Same layout as MockReq: a single HeaderInfo under tag 0, optional on read and left out on write
 * when null. Decoding runs beginRead, the header, then the double-precision setting; encoding
 * writes the setting, the header and endWrite in that order.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class MockReqBasic extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    public HeaderInfo stHeader = null;

    public MockReqBasic() {
    }

    public MockReqBasic(HeaderInfo stHeader) {
        this.stHeader = stHeader;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stHeader = (HeaderInfo) jceInputStream.readStruct(cache_stHeader, 0, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.writeDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            jceBuffer.writeStruct(this.stHeader, 0);
        }
        jceBuffer.endWrite();
    }
}
