/*
 * Holds five double values that travel as optional tags 1 through 5 of a tagged binary struct.
 * readFrom and writeTo use the same tag for each field, so any tag change has to be made in both.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockCwHq extends JceStruct {
    public double dMGSY = 0.0D;
    public double dMGJZC = 0.0D;
    public double dJZCSYL = 0.0D;
    public double dYSZZL3Y = 0.0D;
    public double dJLSZZL3Y = 0.0D;

    public HStockCwHq() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        // Each read passes in the field's current value along with its tag and a false required
        // flag, so a missing tag leaves the earlier value in place, which is 0.0 on a fresh
        // object.
        this.dMGSY = input.read(this.dMGSY, 1, false);
        this.dMGJZC = input.read(this.dMGJZC, 2, false);
        this.dJZCSYL = input.read(this.dJZCSYL, 3, false);
        this.dYSZZL3Y = input.read(this.dYSZZL3Y, 4, false);
        this.dJLSZZL3Y = input.read(this.dJLSZZL3Y, 5, false);
        // The stream's double precision is captured after decoding and set on the buffer before
        // any field is written, so a decoded object is re-encoded with the same setting.
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.dMGSY, 1);
        output.write(this.dMGJZC, 2);
        output.write(this.dJZCSYL, 3);
        output.write(this.dYSZZL3Y, 4);
        output.write(this.dJLSZZL3Y, 5);
        output.endWrite();
    }

    public HStockCwHq(double dMGSY, double dMGJZC, double dJZCSYL, double dYSZZL3Y, double dJLSZZL3Y) {
        this.dMGSY = dMGSY;
        this.dMGJZC = dMGJZC;
        this.dJZCSYL = dJZCSYL;
        this.dYSZZL3Y = dYSZZL3Y;
        this.dJLSZZL3Y = dJLSZZL3Y;
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }
}
