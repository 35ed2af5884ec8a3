/*
 * Holds four double values: the two COMB values at tags 0 and 1, and the two SPLI values at tags 2
 * and 3, handled in tag order by both methods. Because they are primitives they are written on
 * every call with no null checks. A default instance therefore sends four zeros.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HGGTSpinOffMerger extends JceStruct {
    public double dCOMB_X = 0.0d;
    public double dCOMB_Y = 0.0d;
    public double dSPLI_X = 0.0d;
    public double dSPLI_Y = 0.0d;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Each read gets the field's current value as its first argument, which is 0.0 on a
        // default-constructed object. The returned value then overwrites the field.
        this.dCOMB_X = jceInputStream.read(this.dCOMB_X, 0, false);
        this.dCOMB_Y = jceInputStream.read(this.dCOMB_Y, 1, false);
        this.dSPLI_X = jceInputStream.read(this.dSPLI_X, 2, false);
        this.dSPLI_Y = jceInputStream.read(this.dSPLI_Y, 3, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.dCOMB_X, 0);
        jceBuffer.write(this.dCOMB_Y, 1);
        jceBuffer.write(this.dSPLI_X, 2);
        jceBuffer.write(this.dSPLI_Y, 3);
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public HGGTSpinOffMerger() {
    }

    public HGGTSpinOffMerger(double dCOMB_X, double dCOMB_Y, double dSPLI_X, double dSPLI_Y) {
        this.dCOMB_X = dCOMB_X;
        this.dCOMB_Y = dCOMB_Y;
        this.dSPLI_X = dSPLI_X;
        this.dSPLI_Y = dSPLI_Y;
    }
}
