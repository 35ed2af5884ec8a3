/*
 * Record for one code, with its set code, name, price, change, count, volume, value and an array
 * of HSZDetail entries, all as optional JCE tags 0 to 8. readFrom decodes the nested array through
 * a shared one-element template, and writeTo writes the tags in the same order, skipping the two
 * strings and the array when they are null. fPrice is a double while fChg is a float, so each goes
 * through a different stream overload.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HSZFY extends JceStruct {
    /**
     * The static block fills index 0 with a fresh HSZDetail so the stream has a typed element to
     * decode tag 8 against; the array is static and shared by every HSZFY.
     */
    static HSZDetail[] cacheVDetail = new HSZDetail[1];
    public short shtSetcode = 0;
    public String sCode = "";
    public String sName = "";
    public double fPrice = 0.0d;
    public float fChg = 0.0f;
    public int iNum = 0;
    public double vol = 0.0d;
    public double value = 0.0d;
    public HSZDetail[] vDetail = null;

    public HSZFY() {
    }

    @Override
    public void readFrom(JceInputStream _jis) {
        _jis.resetDoublePrecision();
        this.shtSetcode = _jis.read(this.shtSetcode, 0, false);
        this.sCode = _jis.readString(1, false);
        this.sName = _jis.readString(2, false);
        this.fPrice = _jis.read(this.fPrice, 3, false);
        this.fChg = _jis.read(this.fChg, 4, false);
        this.iNum = _jis.read(this.iNum, 5, false);
        this.vol = _jis.read(this.vol, 6, false);
        this.value = _jis.read(this.value, 7, false);
        this.vDetail = (HSZDetail[]) _jis.read(cacheVDetail, 8, false);
        this._jce_double_precision_ = _jis.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _jos) {
        _jos.setDoublePrecision(this._jce_double_precision_);
        _jos.write(this.shtSetcode, 0);
        if (this.sCode != null) {
            _jos.write(this.sCode, 1);
        }
        if (this.sName != null) {
            _jos.write(this.sName, 2);
        }
        _jos.write(this.fPrice, 3);
        _jos.write(this.fChg, 4);
        _jos.write(this.iNum, 5);
        _jos.write(this.vol, 6);
        _jos.write(this.value, 7);
        if (this.vDetail != null) {
            _jos.write(this.vDetail, 8);
        }
        _jos.resetDoublePrecision();
    }

    @Override
    public void display(StringBuilder _out, int _level) {
    }

    /**
     * vDetail is kept by reference, so the caller's array is not copied.
     */
    public HSZFY(short shtSetcode, String sCode, String sName, double fPrice, float fChg, int iNum, double vol, double value, HSZDetail[] vDetail) {
        this.shtSetcode = shtSetcode;
        this.sCode = sCode;
        this.sName = sName;
        this.fPrice = fPrice;
        this.fChg = fChg;
        this.iNum = iNum;
        this.vol = vol;
        this.value = value;
        this.vDetail = vDetail;
    }

    static {
        cacheVDetail[0] = new HSZDetail();
    }
}
