/*
 * Holds a year at tag 0, a double at tag 1 and a double array at tag 2, written and read in that
 * order; writeTo leaves the array out when it is null.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class QuarOfYearProLevel extends JceStruct {
    /**
     * Shared template array of length one, zeroed by the static block and passed to read for tag 2
     * in readFrom.
     */
    static double[] cache_vBusProLevel = new double[1];
    public int iYear = 0;
    public double fBusProLevel = 0.0d;
    public double[] vBusProLevel = null;

    public QuarOfYearProLevel() {
    }

    public QuarOfYearProLevel(int iYear, double fBusProLevel, double[] vBusProLevel) {
        this.iYear = iYear;
        this.fBusProLevel = fBusProLevel;
        this.vBusProLevel = vBusProLevel;
    }

    @Override
    public void writeTo(JceOutputStream jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.iYear, 0);
        jceBuffer.write(this.fBusProLevel, 1);
        if (this.vBusProLevel != null) {
            jceBuffer.write(this.vBusProLevel, 2);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.iYear = jceInputStream.read(this.iYear, 0, false);
        this.fBusProLevel = jceInputStream.read(this.fBusProLevel, 1, false);
        // The array returned for tag 2 is stored in vBusProLevel directly, replacing any earlier
        // array.
        this.vBusProLevel = jceInputStream.read(cache_vBusProLevel, 2, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    static {
        cache_vBusProLevel[0] = 0.0d;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
