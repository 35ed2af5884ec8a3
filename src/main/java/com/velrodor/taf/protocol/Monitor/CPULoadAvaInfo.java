/*
 * Three float load figures serialized as JCE tags 0 to 2, all read with the flag false and all
 * written unconditionally, since floats cannot be null.
 */
package com.velrodor.taf.protocol.Monitor;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class CPULoadAvaInfo extends JceStruct {
    public float f1MinLoadAvg = 0.0F;
    public float f5MinLoadAvg = 0.0F;
    public float f15MinLoadAvg = 0.0F;

    public CPULoadAvaInfo() {}

    @Override
    public void readFrom(JceInputStream ois) {
        ois.beginRead();
        this.f1MinLoadAvg = ois.read(this.f1MinLoadAvg, 0, false);
        this.f5MinLoadAvg = ois.read(this.f5MinLoadAvg, 1, false);
        this.f15MinLoadAvg = ois.read(this.f15MinLoadAvg, 2, false);
        this._jce_double_precision_ = ois.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer os) {
        // setDoublePrecision comes first, so the precision taken in readFrom is in place before
        // any float is written.
        os.setDoublePrecision(this._jce_double_precision_);
        os.write(this.f1MinLoadAvg, 0);
        os.write(this.f5MinLoadAvg, 1);
        os.write(this.f15MinLoadAvg, 2);
        os.endWrite();
    }

    /**
     * Values are stored as given, with no range check; a negative or NaN load is kept.
     */
    public CPULoadAvaInfo(float f1MinLoadAvg, float f5MinLoadAvg, float f15MinLoadAvg) {
        this.f1MinLoadAvg = f1MinLoadAvg;
        this.f5MinLoadAvg = f5MinLoadAvg;
        this.f15MinLoadAvg = f15MinLoadAvg;
    }

    @Override
    public void display(StringBuilder sb, int level) {

    }
}
