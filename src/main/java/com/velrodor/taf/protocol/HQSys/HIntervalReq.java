/*
 * Carries a request whose only content is an optional header at tag 0, decoded by readFrom and
 * encoded by writeTo through the JCE stream types.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HIntervalReq extends JceStruct {
    public HeaderInfo stHeader = null;

    public HIntervalReq() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // cache_stHeader is passed as the template that tells the stream which struct type to
        // decode for tag 0, and the false flag marks the tag as optional.
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        // A null header is skipped rather than written, so the encoded message simply lacks tag 0.
        if (this.stHeader != null) {
            jceBuffer.write(this.stHeader, 0);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
    public HIntervalReq(HeaderInfo stHeader) {
        this.stHeader = stHeader;
    }

    static HeaderInfo cache_stHeader = new HeaderInfo();
}
