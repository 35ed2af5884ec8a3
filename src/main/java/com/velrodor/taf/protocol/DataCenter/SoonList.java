/*
 * One new-listing entry: three strings, two floats and a date string under tags 0 to 5. writeTo
 * skips any null string but always writes both floats. readFrom reads the six tags in the same
 * order. Entries of this type fill the array in SoonListRsp.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

// 即将上市所有新股
public final class SoonList extends JceStruct {
    public String sStkCode = "";
    public String sStkShortName = "";
    public String sSecMarPar = "";
    /**
     * fIssPri and fOnlAplRatio are floats, not doubles, so they go through the float overloads of
     * write and read.
     */
    public float fIssPri = 0;
    public float fOnlAplRatio = 0;
    public String sListDate = "";

    public SoonList() {
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if (null != this.sStkCode) {
            output.write(this.sStkCode, 0);
        }
        if (null != this.sStkShortName) {
            output.write(this.sStkShortName, 1);
        }
        if (null != this.sSecMarPar) {
            output.write(this.sSecMarPar, 2);
        }
        // Tags 3 and 4 are written even when their values are zero, unlike the strings, which are
        // dropped when null.
        output.write(this.fIssPri, 3);
        output.write(this.fOnlAplRatio, 4);
        if (null != this.sListDate) {
            output.write(this.sListDate, 5);
        }
        output.endWrite();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.sStkCode = _is.readString(0, false);
        this.sStkShortName = _is.readString(1, false);
        this.sSecMarPar = _is.readString(2, false);
        // The current float value is passed as the default, so the float read overload is chosen
        // for tag 3.
        this.fIssPri = _is.read(this.fIssPri, 3, false);
        this.fOnlAplRatio = _is.read(this.fOnlAplRatio, 4, false);
        // sListDate is read last, at tag 5, matching its place at the end of writeTo.
        this.sListDate = _is.readString(5, false);
        this._jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    /**
     * Parameters come in tag order, and the strings are stored without null checks.
     */
    public SoonList(String sStkCode, String sStkShortName, String sSecMarPar, float fIssPri, float fOnlAplRatio, String sListDate) {
        this.sStkCode = sStkCode;
        this.sStkShortName = sStkShortName;
        this.sSecMarPar = sSecMarPar;
        this.fIssPri = fIssPri;
        this.fOnlAplRatio = fOnlAplRatio;
        this.sListDate = sListDate;
    }
}
