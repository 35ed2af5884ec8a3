/*
 * Holds a year, a double total, a double array and a float under tags 0 to 3. writeTo leaves out
 * only the array, and only when it is null. readFrom reads all four tags back with false.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class QuarOfYearInco extends JceStruct {
    /**
     * One-element array shared by all instances and set to 0.0 by the static block; readFrom
     * passes it to read as the template for the double array at tag 2.
     */
    static double[] cache_vBusInco = new double[1];
    public int iYear = 0;
    public double fBusIncoAcc = 0.0d;
    public double[] vBusInco = null;
    public float fOnYoy = 0.0f;

    public QuarOfYearInco() {
    }

    public QuarOfYearInco(int iYear, double fBusIncoAcc, double[] vBusInco, float fOnYoy) {
        this.iYear = iYear;
        this.fBusIncoAcc = fBusIncoAcc;
        this.vBusInco = vBusInco;
        this.fOnYoy = fOnYoy;
    }

    @Override
    public void writeTo(JceOutputStream jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.iYear, 0);
        jceBuffer.write(this.fBusIncoAcc, 1);
        if (this.vBusInco != null) {
            jceBuffer.write(this.vBusInco, 2);
        }
        // fOnYoy at tag 3 is written after the array, so the tag order stays 0 to 3 whether or not
        // tag 2 is present.
        jceBuffer.write(this.fOnYoy, 3);
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.iYear = jceInputStream.read(this.iYear, 0, false);
        this.fBusIncoAcc = jceInputStream.read(this.fBusIncoAcc, 1, false);
        this.vBusInco = jceInputStream.read(cache_vBusInco, 2, false);
        this.fOnYoy = jceInputStream.read(this.fOnYoy, 3, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    static {
        cache_vBusInco[0] = 0.0d;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
