/*
 * Holds a permission request of an optional header at tag 0 and a token string at tag 1, and
 * converts it to and from the tagged binary form. readFrom reads both fields as optional. writeTo
 * drops either tag when its field is null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HUserPermissionReq extends JceStruct {
    /**
     * Shared header prototype created in the static block and passed to read for tag 0.
     */
    static HeaderInfo cache_stHeader;
    public HeaderInfo stHeader = null;
    public String sToken = "";

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        this.sToken = jceInputStream.readString(1, false);
        // Recorded after both tags, so writeTo applies the same double precision.
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (this.stHeader != null) {
            jceBuffer.write(this.stHeader, 0);
        }
        // sToken defaults to the empty string, so tag 1 is emitted unless it is explicitly null.
        if (this.sToken != null) {
            jceBuffer.write(this.sToken, 1);
        }
        jceBuffer.endWrite();
    }

    public HUserPermissionReq() {
    }

    public HUserPermissionReq(HeaderInfo stHeader, String sToken) {
        this.stHeader = stHeader;
        this.sToken = sToken;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    static {
        cache_stHeader = new HeaderInfo();
    }
}
