/*
 * A heartbeat request with a single string, sSvrId, at tag 1. writeTo drops the string when it is
 * null, and readFrom reads it with the flag false. Tag 0 is not used.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HHeartBeatReq extends JceStruct {
    public String sSvrId = "";

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sSvrId = jceInputStream.readString(1, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.sSvrId != null) {
            jceBuffer.write(this.sSvrId, 1);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public HHeartBeatReq() {
    }

    public HHeartBeatReq(String sSvrId) {
        this.sSvrId = sSvrId;
    }
}
