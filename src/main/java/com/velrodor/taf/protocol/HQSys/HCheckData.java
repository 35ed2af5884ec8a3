/*
 * Packs an int date, a single-byte check value and an int time into tags 0, 1 and 2. All three are
 * primitives, so writeTo has no null checks and always emits every tag, and readFrom reads them
 * back in the same tag order.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HCheckData extends JceStruct {
    public int iDate = 0;
    /**
     * Stored as a Java byte, so it holds -128 to 127; a value such as 200 cast in comes back as
     * -56.
     */
    public byte cCheckVal = 0;
    public int iTime = 0;

    public HCheckData() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.iDate = jceInputStream.read(this.iDate, 0, false);
        this.cCheckVal = jceInputStream.read(this.cCheckVal, 1, false);
        this.iTime = jceInputStream.read(this.iTime, 2, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        jceOutputStream.write(this.iDate, 0);
        jceOutputStream.write(this.cCheckVal, 1);
        jceOutputStream.write(this.iTime, 2);
        jceOutputStream.endWrite();
    }

    public HCheckData(int iDate, byte cCheckVal, int iTime) {
        this.iDate = iDate;
        this.cCheckVal = cCheckVal;
        this.iTime = iTime;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
