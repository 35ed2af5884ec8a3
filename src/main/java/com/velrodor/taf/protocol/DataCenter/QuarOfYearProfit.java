/*
 * Holds one year's profit figures as a tagged record. readFrom fills it from a JceInputStream and
 * writeTo emits it to a JceBuffer, using tags 0 to 3 in the same order both ways. readFrom calls
 * begin on the stream before the first read, and writeTo calls end on the buffer after the last
 * field. None of the four tags is marked required on read.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

public final class QuarOfYearProfit extends JceStruct {
    /**
     * Shared one-element array, set up once in the static block and passed to read for tag 2 so
     * the stream has a double array to go by; every instance uses the same one.
     */
    static double[] cache_vBusProfit;
    public int iYear = 0;

    public double fBusProfitAcc = 0.0d;

    public double[] vBusProfit = null;

    public float fOnYoy = 0.0f;

    static {
        cache_vBusProfit = new double[1];
        cache_vBusProfit[0] = 0.0d;
    }

    public QuarOfYearProfit() {
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.iYear = _is.read(this.iYear, 0, false);
        this.fBusProfitAcc = _is.read(this.fBusProfitAcc, 1, false);
        this.vBusProfit = _is.read(cache_vBusProfit, 2, false);
        this.fOnYoy = _is.read(this.fOnYoy, 3, false);
        this._jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void writeTo(JceBuffer _os) {
        _os.write(this._jce_double_precision_);
        _os.write(this.iYear, 0);
        _os.write(this.fBusProfitAcc, 1);
        // vBusProfit starts as null, so a record built by the no-argument constructor leaves tag 2
        // out, while tags 0, 1 and 3 are always written.
        if (this.vBusProfit != null) {
            _os.write(this.vBusProfit, 2);
        }
        _os.write(this.fOnYoy, 3);
        _os.end();
    }

    public QuarOfYearProfit(int iYear, double fBusProfitAcc, double[] vBusProfit, float fOnYoy) {
        this.iYear = iYear;
        this.fBusProfitAcc = fBusProfitAcc;
        this.vBusProfit = vBusProfit;
        this.fOnYoy = fOnYoy;
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
    }
}
