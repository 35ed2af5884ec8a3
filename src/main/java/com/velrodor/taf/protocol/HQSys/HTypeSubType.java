/*
 * Pairs a short type at tag 0 with an array of short subtypes at tag 1 and converts them to and
 * from the tagged binary form. readFrom uses a static one-element array as the type prototype for
 * tag 1. writeTo omits that tag when vecSubType is null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HTypeSubType extends JceStruct {
    /**
     * Created once in the static block as a one-element short array. It only tells read what to
     * build for tag 1.
     */
    static short[] cache_vecSubType;
    public short shtType = 0;
    public short[] vecSubType = null;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.shtType = jceInputStream.read(this.shtType, 0, false);
        this.vecSubType = jceInputStream.read(cache_vecSubType, 1, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.write(this.shtType, 0);
        // A null subtype array leaves tag 1 out, while shtType at tag 0 is always written.
        if (this.vecSubType != null) {
            jceBuffer.write(this.vecSubType, 1);
        }
        jceBuffer.endWrite();
    }

    public HTypeSubType() {
    }

    public HTypeSubType(short shtType, short[] vecSubType) {
        this.shtType = shtType;
        this.vecSubType = vecSubType;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    static {
        short[] subTypes = new short[1];
        subTypes[0] = 0;
        cache_vecSubType = subTypes;
    }
}
