/*
 * Single-field struct carrying one double at tag 0, read and written using the stream's double
 * precision.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FMakeMoneyIndexInfo extends JceStruct {

    public FMakeMoneyIndexInfo() {
    }
    public double dIncrease=0;
    public FMakeMoneyIndexInfo(double dIncrease) {
        this.dIncrease=dIncrease;
    }
    @Override
    public void display(StringBuilder _os, int _level) {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        dIncrease=jceInputStream.read(dIncrease, 0, false);
        // Captured after the read so that a round trip through writeTo keeps the same precision.
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        // Precision is set before the tag-0 write because that write is the only double this
        // struct emits.
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        jceOutputStream.write(dIncrease,0);
        jceOutputStream.endWrite();
    }
}
