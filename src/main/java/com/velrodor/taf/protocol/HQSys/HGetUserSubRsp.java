/*
 * A response that carries an array of HSubInfoEx at tag 1 and leaves it out of the output when
 * null. As in HGetUserStockSubRsp, tag 0 is unused.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HGetUserSubRsp extends JceStruct {
    static HSubInfoEx[] cache_vData = new HSubInfoEx[1];
    public HSubInfoEx[] vData = null;

    static {
        // The single default element is the static sample that read receives for tag 1.
        cache_vData[0] = new HSubInfoEx();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.vData = (HSubInfoEx[]) jceInputStream.read(cache_vData, 1, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.vData != null) {
            jceBuffer.write(this.vData, 1);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public HGetUserSubRsp() {
    }

    public HGetUserSubRsp(HSubInfoEx[] vData) {
        this.vData = vData;
    }
}
