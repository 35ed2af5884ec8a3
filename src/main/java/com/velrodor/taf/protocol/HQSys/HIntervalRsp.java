/*
 * Holds a three-field reply (a trading flag, an interval and a sequence number) under tags 1 to 3.
 * readFrom and writeTo use the same tag numbers, so an encoded reply decodes back into the same
 * values.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HIntervalRsp extends JceStruct {
    public boolean bTrading = false;
    public long lInterval = 0;
    public long iSequence = 0;

    public HIntervalRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Each read passes the field's current value as the fallback, so a missing tag leaves
        // false or 0 in place on a freshly built object.
        this.bTrading = jceInputStream.read(this.bTrading, 1, false);
        this.lInterval = jceInputStream.read(this.lInterval, 2, false);
        this.iSequence = jceInputStream.read(this.iSequence, 3, false);
        // The stream's double precision is copied into the inherited field, and writeTo sets it
        // back on the buffer before it writes any field.
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.write(this.bTrading, 1);
        jceBuffer.write(this.lInterval, 2);
        jceBuffer.write(this.iSequence, 3);
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
    public HIntervalRsp(boolean bTrading, long lInterval, long iSequence) {
        this.bTrading = bTrading;
        this.lInterval = lInterval;
        this.iSequence = iSequence;
    }
}
