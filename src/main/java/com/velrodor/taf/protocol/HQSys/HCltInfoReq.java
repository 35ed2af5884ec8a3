/*
 * Sends an optional header under tag 0 and an int iSdkVer under tag 1. readFrom reads the header
 * against the shared cache_stHeader sample and the int from its current value. writeTo skips only
 * the header when it is null, since the int always has a value.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HCltInfoReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();

    public HeaderInfo stHeader = null;
    public int iSdkVer = 0;

    public HCltInfoReq() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        // On a new instance the value passed in here is 0.
        this.iSdkVer = jceInputStream.read(this.iSdkVer, 1, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            jceOutputStream.write(this.stHeader, 0);
        }
        jceOutputStream.write(this.iSdkVer, 1);
        jceOutputStream.endWrite();
    }

    public HCltInfoReq(HeaderInfo stHeader, int iSdkVer) {
        this.stHeader = stHeader;
        this.iSdkVer = iSdkVer;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
