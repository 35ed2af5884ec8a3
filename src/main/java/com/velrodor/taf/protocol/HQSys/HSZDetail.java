/*
 * Small record of two ints and two doubles (iTime, iNum, dPrice, dVol) serialized as JCE tags 0 to
 * 3; HSZFY holds an array of these in its tag 8. All four fields are primitives, so writeTo emits
 * every tag with no null checks.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HSZDetail extends JceStruct {
    public int iTime = 0;
    public int iNum = 0;
    public double dPrice = 0.0d;
    public double dVol = 0.0d;

    public HSZDetail() {
    }

    @Override
    public void readFrom(JceInputStream _jis) {
        _jis.resetDoublePrecision();
        this.iTime = _jis.read(this.iTime, 0, false);
        this.iNum = _jis.read(this.iNum, 1, false);
        // The precision captured after these double reads is what writeTo later sets on the buffer
        // before writing dPrice and dVol back out.
        this.dPrice = _jis.read(this.dPrice, 2, false);
        this.dVol = _jis.read(this.dVol, 3, false);
        this._jce_double_precision_ = _jis.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _jos) {
        _jos.setDoublePrecision(this._jce_double_precision_);
        _jos.write(this.iTime, 0);
        _jos.write(this.iNum, 1);
        _jos.write(this.dPrice, 2);
        _jos.write(this.dVol, 3);
        _jos.resetDoublePrecision();
    }

    @Override
    public void display(StringBuilder _out, int _level) {
    }

    public HSZDetail(int iTime, int iNum, double dPrice, double dVol) {
        this.iTime = iTime;
        this.iNum = iNum;
        this.dPrice = dPrice;
        this.dVol = dVol;
    }
}
