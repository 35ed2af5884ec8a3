/*
 * Requests the module list for one user name, carried as a single tag 0 that writeTo always writes
 * and readFrom reads with the flag set to true.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * module列表请求
 */
public final class ReadModuleReq extends JceStruct {

    /**
     * 用户
     */
    public String sUserName = "";

    public ReadModuleReq() {
    }

    public ReadModuleReq(String sUserName) {
        this.sUserName = sUserName;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        // There is no null guard, unlike the optional strings in other requests; sUserName starts
        // as an empty string.
        jceBuffer.writeString(sUserName, 0);
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sUserName = jceInputStream.readString(0, true);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
    }

}
