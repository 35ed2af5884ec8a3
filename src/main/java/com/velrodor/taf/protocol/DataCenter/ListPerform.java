/*
 * Holds one row of five strings and a float, and converts it to and from JCE tags 0 to 5, where
 * each tag number equals the field's position. ListPerformRsp decodes arrays of these rows through
 * a prototype made with the no-argument constructor, so that constructor must stay. writeTo drops
 * each null string but always writes fProfitPerApl.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ListPerform extends JceStruct {
    public String sStkCode = "";

    public String sStkShortName = "";

    public String sSecMarPar = "";

    public String sListDate = "";

    public String sDysLimit = "";

    public float fProfitPerApl = 0.0F;

    public ListPerform() {
    }

    /**
     * Arguments are stored as given, in the same order as their tags: sStkCode 0, sStkShortName 1,
     * sSecMarPar 2, sListDate 3, sDysLimit 4, fProfitPerApl 5.
     */
    public ListPerform(String sStkCode, String sStkShortName, String sSecMarPar, String sListDate, String sDysLimit, float fProfitPerApl) {
        this.sStkCode = sStkCode;
        this.sStkShortName = sStkShortName;
        this.sSecMarPar = sSecMarPar;
        this.sListDate = sListDate;
        this.sDysLimit = sDysLimit;
        this.fProfitPerApl = fProfitPerApl;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.sStkCode = _is.readString(0, false);

        this.sStkShortName = _is.readString(1, false);

        this.sSecMarPar = _is.readString(2, false);

        this.sListDate = _is.readString(3, false);

        this.sDysLimit = _is.readString(4, false);

        // Passing fProfitPerApl selects the float overload, so changing the field to double would
        // also need the matching change in writeTo's write at tag 5.
        this.fProfitPerApl = _is.read(this.fProfitPerApl, 5, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        if (null != this.sStkCode) {
            _os.write(this.sStkCode, 0);
        }
        if (null != this.sStkShortName) {
            _os.write(this.sStkShortName, 1);
        }
        if (null != this.sSecMarPar) {
            _os.write(this.sSecMarPar, 2);
        }
        if (null != this.sListDate) {
            _os.write(this.sListDate, 3);
        }
        if (null != this.sDysLimit) {
            _os.write(this.sDysLimit, 4);
        }
        _os.write(this.fProfitPerApl, 5);
        _os.end();
    }

    @Override
    public void display(StringBuilder _os, int _level) {}
}
