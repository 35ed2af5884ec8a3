/*
 * Wraps an array of HSyntInfo records under a single tag, 1, and moves it to and from the Jce
 * tagged form.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HSyntRsp extends JceStruct {
    /**
     * A one-element array shared by all instances; the static block puts a default HSyntInfo in
     * it, and readFrom passes it to read for tag 1.
     */
    static HSyntInfo[] cache_vSynt = new HSyntInfo[1];
    public HSyntInfo[] vSynt = null;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.vSynt = (HSyntInfo[]) jceInputStream.read(cache_vSynt, 1, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        // When vSynt is null nothing is written for tag 1, and only finishWrite follows.
        if (this.vSynt != null) {
            jceBuffer.write(this.vSynt, 1);
        }
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public HSyntRsp() {
    }

    public HSyntRsp(HSyntInfo[] vSynt) {
        this.vSynt = vSynt;
    }

    static {
        cache_vSynt[0] = new HSyntInfo();
    }
}
