/*
 * Pairs an address string with a name string; writeTo writes them unconditionally at tags 0 and 1,
 * and readFrom reads them back with the flag set to true.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 名字
 */
public final class Name extends JceStruct {

    /**
     * 地址
     */
    public String sUrl = "";
    /**
     * 名字
     */
    public String sName = "";

    public Name() {
    }

    /**
     * Assigns both strings as given; writeTo has no null guard for either one.
     */
    public Name(String sUrl, String sName) {
        this.sUrl = sUrl;
        this.sName = sName;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.writeString(sUrl, 0);
        jceBuffer.writeString(sName, 1);
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sUrl = jceInputStream.readString(0, true);
        this.sName = jceInputStream.readString(1, true);
        // Stored after reading so that writeTo reapplies it.
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
    }

}
