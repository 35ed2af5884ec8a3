/*
 * Pairs an encrypted mobile number with an encrypted key as a two-field tagged structure: writeTo
 * emits tags 0 and 1 unconditionally and readFrom reads both back with the flag set to true, so
 * neither field is optional on the wire.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 手机号
 */
public final class Mobile extends JceStruct {

    /**
     * 加密过的手机号
     */
    public String sEncriptMobile = "";
    /**
     * 加密过的密钥
     */
    public String sEncriptKey = "";

    public Mobile() {
    }

    public Mobile(String sEncriptMobile, String sEncriptKey) {
        this.sEncriptMobile = sEncriptMobile;
        this.sEncriptKey = sEncriptKey;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.writeString(sEncriptMobile, 0);
        jceBuffer.writeString(sEncriptKey, 1);
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sEncriptMobile = jceInputStream.readString(0, true);
        this.sEncriptKey = jceInputStream.readString(1, true);
        // Captured after the reads so a later writeTo on this instance reuses the stream's
        // double-precision setting.
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
    }

}
