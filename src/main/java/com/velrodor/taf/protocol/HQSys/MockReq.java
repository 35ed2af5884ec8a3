/*
 * Request carrying only a HeaderInfo under tag 0. readFrom decodes it as optional against a shared
 * sample, then the double-precision setting; writeTo writes that setting, the header when
 * non-null, and endWrite, so a null header yields a message with no tag 0.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class MockReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    public HeaderInfo stHeader = null;

    public MockReq() {
    }

    public MockReq(HeaderInfo stHeader) {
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
