/*
 * Holds two int counters, a date string and a float range, and converts them to and from JCE tags
 * 0 to 3 in field order.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class LimitGene extends JceStruct {
    public int iUpCount1y = 0;

    public int iUpCtnDay1y = 0;

    public String sNearUpDate = "";

    public float fHighUpRange = 0.0F;

    public LimitGene() {
    }

    public LimitGene(int iUpCount1y, int iUpCtnDay1y, String sNearUpDate, float fHighUpRange) {
        this.iUpCount1y = iUpCount1y;
        this.iUpCtnDay1y = iUpCtnDay1y;
        this.sNearUpDate = sNearUpDate;
        this.fHighUpRange = fHighUpRange;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.begin();
        // Each primitive read receives the field's current value, so the argument type picks the
        // int or float overload; strings go through readString instead.
        this.iUpCount1y = _is.read(this.iUpCount1y, 0, false);

        this.iUpCtnDay1y = _is.read(this.iUpCtnDay1y, 1, false);

        this.sNearUpDate = _is.readString(2, false);

        this.fHighUpRange = _is.read(this.fHighUpRange, 3, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        // Only sNearUpDate is checked for null. The ints and the float are always written, so a
        // count such as iUpCount1y = 0 is still sent as tag 0.
        _os.write(this.iUpCount1y, 0);
        _os.write(this.iUpCtnDay1y, 1);
        if (null != this.sNearUpDate) {
            _os.write(this.sNearUpDate, 2);
        }
        _os.write(this.fHighUpRange, 3);
        _os.end();
    }

    @Override
    public void display(StringBuilder _os, int _level) {}
}
