/*
 * Wraps one short array, vTradePeriod, under tag 1. writeTo skips the array when it is null, and
 * readFrom decodes it with cache_vTradePeriod as the element template. HTradePeriodRsp maps Short
 * keys to objects of this type.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 交易时间
 */
public final class HTradePeriod extends JceStruct {
    public short[] vTradePeriod = null;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.vTradePeriod = jceInputStream.read(cache_vTradePeriod, 1, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.vTradePeriod != null) {
            jceBuffer.write(this.vTradePeriod, 1);
        }
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    static short[] cache_vTradePeriod = new short[1];

    static {
        // The boxed Short is unboxed on assignment, leaving element 0 as a zero short that only
        // marks the element type.
        Short tempsh = (short) 0;
        cache_vTradePeriod[0] = tempsh;
    }

    public HTradePeriod() {
    }

    public HTradePeriod(short[] vTradePeriod) {
        this.vTradePeriod = vTradePeriod;
    }
}
