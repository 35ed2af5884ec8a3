/*
 * Request made of an int type under tag 0 and a server name string under tag 1. Unlike the
 * optional fields in the sibling messages, both are read with the required flag set to true, and
 * writeTo writes both without any null check.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class MFlowReq extends JceStruct {
    static int cache_mFlowType = 0;
    public int mFlowType = 0;
    public String sServerName = "";

    public MFlowReq() {
    }

    public MFlowReq(int mFlowType, String sServerName) {
        this.mFlowType = mFlowType;
        this.sServerName = sServerName;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // The field's current value is passed in with tag 0; on a fresh instance that value is 0.
        this.mFlowType = jceInputStream.readInt(this.mFlowType, 0, true);
        this.sServerName = jceInputStream.readString(1, true);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.writeDoublePrecision(this._jce_double_precision_);
        jceBuffer.writeInt(this.mFlowType, 0);
        jceBuffer.writeString(this.sServerName, 1);
        jceBuffer.endWrite();
    }
}
