/*
 * Holds a code string and two float figures and converts them to and from JCE tags 0, 1 and 2.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HqInfo extends JceStruct {
    public String sCode = "";

    public float fPrice = 0.0F;

    public float fChg = 0.0F;

    public HqInfo() {
    }

    public HqInfo(String sCode, float fPrice, float fChg) {
        this.sCode = sCode;
        this.fPrice = fPrice;
        this.fChg = fChg;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.sCode = _is.readString(0, false);

        // Passing the current float value makes Java pick the float overload of read, so the
        // field's type and the overload must change together.
        this.fPrice = _is.read(this.fPrice, 1, false);

        this.fChg = _is.read(this.fChg, 2, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        // A null code is left out of the output, while both floats are always written.
        if (null != this.sCode) {
            _os.write(this.sCode, 0);
        }
        _os.write(this.fPrice, 1);
        _os.write(this.fChg, 2);
        _os.end();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
