/*
 * Carries a HeaderInfo, a string and an int flag under tags 0, 1 and 2, and moves them to and from
 * the Jce tagged form. writeTo and readFrom keep the same tag order, and the stream's double
 * precision is kept for a later writeTo.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HSysMonitorReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static int cache_ePushFlag = 0;
    public HeaderInfo stHeader = null;
    /**
     * This starts as an empty string. Both reference fields are guarded in writeTo, so a null
     * stHeader or sPermissionKey leaves out tag 0 or tag 1.
     */
    public String sPermissionKey = "";
    public int ePushFlag = 0;

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (this.stHeader != null) {
            jceBuffer.write(this.stHeader, 0);
        }
        if (this.sPermissionKey != null) {
            jceBuffer.write(this.sPermissionKey, 1);
        }
        jceBuffer.write(this.ePushFlag, 2);
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // cache_stHeader is static and shared by all instances; it is passed to read, and the
        // returned object replaces stHeader.
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        // readString takes no current value, unlike the read of ePushFlag below, so sPermissionKey
        // comes only from what is returned for tag 1.
        this.sPermissionKey = jceInputStream.readString(1, false);
        this.ePushFlag = jceInputStream.read(this.ePushFlag, 2, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    public HSysMonitorReq() {
    }

    public HSysMonitorReq(HeaderInfo stHeader, String sPermissionKey, int ePushFlag) {
        this.stHeader = stHeader;
        this.sPermissionKey = sPermissionKey;
        this.ePushFlag = ePushFlag;
    }
}
