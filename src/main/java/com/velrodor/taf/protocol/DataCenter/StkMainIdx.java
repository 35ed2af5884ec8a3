/*
 * Packs a set of per-stock figures, six floats and two longs, into a struct with no nested types
 * and no optional fields. writeTo emits all eight under tags 0 to 7 with no null checks, since
 * every field is primitive, and readFrom reads the same tags in the same order.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkMainIdx extends JceStruct {
    public float fRoed = 0f;
    public float fBeps = 0f;
    public float fBps = 0f;
    public float fstkPerTtm = 0f;
    public float fPriceBookvRatio = 0f;
    /**
     * The two share counts are longs, written between the float at tag 4 and the float at tag 7,
     * so tags 5 and 6 carry long values on the wire.
     */
    public long lTotShare = 0l;
    public long lFloatShare = 0l;
    public float fStkCirValue = 0f;

    public StkMainIdx() {
    }

    public StkMainIdx(float fRoed, float fBeps, float fBps, float fstkPerTtm, float fPriceBookvRatio, long lTotShare, long lFloatShare, float fStkCirValue) {
        this.fRoed = fRoed;
        this.fBeps = fBeps;
        this.fBps = fBps;
        this.fstkPerTtm = fstkPerTtm;
        this.fPriceBookvRatio = fPriceBookvRatio;
        this.lTotShare = lTotShare;
        this.lFloatShare = lFloatShare;
        this.fStkCirValue = fStkCirValue;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(this._jce_double_precision_);
        os.write(fRoed, 0);
        os.write(fBeps, 1);
        os.write(fBps, 2);
        os.write(fstkPerTtm, 3);
        os.write(fPriceBookvRatio, 4);
        os.write(lTotShare, 5);
        os.write(lFloatShare, 6);
        os.write(fStkCirValue, 7);
        os.endWrite();
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Each read passes the field's current value as its first argument, so on a fresh instance
        // that argument is zero.
        is.beginRead();
        this.fRoed = is.read(this.fRoed, 0, false);
        this.fBeps = is.read(this.fBeps, 1, false);
        this.fBps = is.read(this.fBps, 2, false);
        this.fstkPerTtm = is.read(this.fstkPerTtm, 3, false);
        this.fPriceBookvRatio = is.read(this.fPriceBookvRatio, 4, false);
        this.lTotShare = is.read(this.lTotShare, 5, false);
        this.lFloatShare = is.read(this.lFloatShare, 6, false);
        this.fStkCirValue = is.read(this.fStkCirValue, 7, false);
        this._jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
