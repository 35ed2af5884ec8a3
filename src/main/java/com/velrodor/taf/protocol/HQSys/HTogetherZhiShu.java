/*
 * Encodes four figures under tags 1 to 4: uiVolInStock as a long, fYClose as a double, and usUp
 * and usDown as ints. All fields are primitives, so writeTo always emits every tag, and readFrom
 * keeps a field's current value when its tag is missing from the stream. No static templates are
 * needed, because no field is a struct, array or map.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HTogetherZhiShu extends JceStruct {
    public long uiVolInStock = 0;
    public double fYClose = 0.0d;
    public int usUp = 0;
    public int usDown = 0;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.uiVolInStock = jceInputStream.read(this.uiVolInStock, 1, false);
        this.fYClose = jceInputStream.read(this.fYClose, 2, false);
        this.usUp = jceInputStream.read(this.usUp, 3, false);
        this.usDown = jceInputStream.read(this.usDown, 4, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.uiVolInStock, 1);
        // The buffer's precision has already been set from _jce_double_precision_ above, before
        // this double is written.
        jceBuffer.write(this.fYClose, 2);
        jceBuffer.write(this.usUp, 3);
        jceBuffer.write(this.usDown, 4);
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    public HTogetherZhiShu() {
    }

    public HTogetherZhiShu(long uiVolInStock, double fYClose, int usUp, int usDown) {
        this.uiVolInStock = uiVolInStock;
        this.fYClose = fYClose;
        this.usUp = usUp;
        this.usDown = usDown;
    }
}
