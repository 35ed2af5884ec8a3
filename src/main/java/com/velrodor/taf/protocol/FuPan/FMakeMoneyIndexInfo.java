/*
 * Encodes a single double, dIncrease, at tag 0 and reads it back from the same tag;
 * FMakeMoneyEffect nests three of these.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FMakeMoneyIndexInfo extends JceStruct {
    public double dIncrease = 0.0;

    public FMakeMoneyIndexInfo() {
    }

    public FMakeMoneyIndexInfo(double dIncrease) {
        this.dIncrease = dIncrease;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        // Applied before the one writeDouble call, using the value that readFrom stored.
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.writeDouble(this.dIncrease, 0);
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // If tag 0 is absent, the field keeps its current value, which is 0.0 on a new object.
        this.dIncrease = jceInputStream.readDouble(this.dIncrease, 0, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
