/*
 * Wraps HL2Monit records as an array at tag 0, optional on read and skipped on write when null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HL2MonitRsp extends JceStruct {
    public HL2Monit[] vMonit = null;

    public HL2MonitRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Unlike the other replies here, this array sits at tag 0, not tag 1, so both sides must
        // keep using 0.
        this.vMonit = (HL2Monit[]) jceInputStream.read(cache_vMonit, 0, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (this.vMonit != null) {
            jceBuffer.write(this.vMonit, 0);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
    public HL2MonitRsp(HL2Monit[] vMonit) {
        this.vMonit = vMonit;
    }

    static HL2Monit[] cache_vMonit;

    static {
        // One default HL2Monit fills the template, so decoding knows each element's type.
        cache_vMonit = new HL2Monit[1];
        HL2Monit monit = new HL2Monit();
        HL2MonitRsp.cache_vMonit[0] = monit;
    }
}
