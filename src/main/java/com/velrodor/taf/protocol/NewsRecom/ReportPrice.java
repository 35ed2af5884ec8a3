/*
 * Holds a low and a high price as two floats under tags 0 and 1. Being primitives, both are always
 * written, so a zero price goes out on the wire rather than being omitted.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ReportPrice extends JceStruct {

    public float fLowExpePrice = 0.0F;

    public float fHighExpePrice = 0.0F;

    public ReportPrice() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // The current field value is passed as the fallback for the optional tag, so on a fresh
        // instance an absent tag leaves 0.0.
        this.fLowExpePrice = _is.read(this.fLowExpePrice, 0, false);
        this.fHighExpePrice = _is.read(this.fHighExpePrice, 1, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.write(this.fLowExpePrice, 0);
        _os.write(this.fHighExpePrice, 1);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    /**
     * Nothing here checks that the low price is at most the high price; the values are stored as
     * given.
     */
    public ReportPrice(float fLowExpePrice, float fHighExpePrice) {
        this.fLowExpePrice = fLowExpePrice;
        this.fHighExpePrice = fHighExpePrice;
    }
}
