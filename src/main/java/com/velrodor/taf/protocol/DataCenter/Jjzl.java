/*
 * Holds two strings, sListDate and sSumPrice, and converts them to and from JCE tags 0 and 1.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class Jjzl extends JceStruct {
    public String sListDate = "";

    public String sSumPrice = "";

    public Jjzl() {
    }

    public Jjzl(String sListDate, String sSumPrice) {
        this.sListDate = sListDate;
        this.sSumPrice = sSumPrice;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.begin();
        // Tag numbers here must match writeTo: sListDate is tag 0 and sSumPrice is tag 1. Swapping
        // them on one side alone would put each value into the other field when it is read back.
        this.sListDate = _is.readString(0, false);

        this.sSumPrice = _is.readString(1, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        if (null != this.sListDate) {
            _os.write(this.sListDate, 0);
        }
        if (null != this.sSumPrice) {
            _os.write(this.sSumPrice, 1);
        }
        _os.end();
    }

    @Override
    public void display(StringBuilder _os, int _level) {}
}
