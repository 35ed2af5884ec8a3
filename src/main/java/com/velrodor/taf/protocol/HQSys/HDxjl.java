/*
 * Describes one record of a list: a market code, a code and a name, a time, a type, a volume, a
 * price, a count, a change, and an optional array of extra doubles. Fields use tags 1 to 8 and
 * then 11 and 12, so tags 9 and 10 are neither read nor written by this class. readFrom and
 * writeTo follow the same tag order. The two strings and the array are the only fields skipped on
 * write, which happens when they are null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HDxjl extends JceStruct {

    public short shtSetcode = 0;

    public String sCode = "";

    public String sName = "";

    public int iOrderTime = 0;

    public int iShtType = 0;

    public double dOrderVol = 0.0;

    public double fNowPrice = 0.0;

    public int iNum = 0;

    public double fChg = 0.0;

    public double[] vExts = null;

    public HDxjl() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        this.shtSetcode = _is.read(this.shtSetcode, 1, false);
        this.sCode = _is.readString(2, false);
        this.sName = _is.readString(3, false);
        this.iOrderTime = _is.read(this.iOrderTime, 4, false);
        this.iShtType = _is.read(this.iShtType, 5, false);
        this.dOrderVol = _is.read(this.dOrderVol, 6, false);
        this.fNowPrice = _is.read(this.fNowPrice, 7, false);
        this.iNum = _is.read(this.iNum, 8, false);
        // fChg sits at tag 11 rather than 9, and any other reader or writer of this record must
        // use the same tag.
        this.fChg = _is.read(this.fChg, 11, false);
        this.vExts = _is.read(cache_vExts, 12, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    static double[] cache_vExts = null;

    static {
        // A single zero-valued element gives the read at tag 12 a double-array template.
        cache_vExts = new double[1];
        cache_vExts[0] = 0.0;
    }
    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(this.shtSetcode, 1);
        if (this.sCode != null) {
            _os.write(this.sCode, 2);
        }
        if (this.sName != null) {
            _os.write(this.sName, 3);
        }
        _os.write(this.iOrderTime, 4);
        _os.write(this.iShtType, 5);
        _os.write(this.dOrderVol, 6);
        _os.write(this.fNowPrice, 7);
        _os.write(this.iNum, 8);
        _os.write(this.fChg, 11);
        // Only null removes tag 12; an empty array is still encoded.
        if (this.vExts != null) {
            _os.write(this.vExts, 12);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _ds, int _level) {

    }

    public HDxjl(short shtSetcode, String sCode, String sName, int iOrderTime, int iShtType, double dOrderVol, double fNowPrice, int iNum, double fChg, double[] vExts) {
        this.shtSetcode = shtSetcode;
        this.sCode = sCode;
        this.sName = sName;
        this.iOrderTime = iOrderTime;
        this.iShtType = iShtType;
        this.dOrderVol = dOrderVol;
        this.fNowPrice = fNowPrice;
        this.iNum = iNum;
        this.fChg = fChg;
        this.vExts = vExts;
    }

}
