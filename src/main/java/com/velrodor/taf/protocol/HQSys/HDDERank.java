/*
 * Holds one row of a ranked list: a short market code, a code and a name string, and eleven double
 * values, carried under tags 1 to 14 with no tag 0. readFrom and writeTo walk the tags in the same
 * ascending order, and every tag is optional on read. The two strings are the only fields writeTo
 * can skip, which it does when they are null; every numeric field is always written.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HDDERank extends JceStruct {

    public short shtSetcode = 0;

    public String sCode = "";

    public String sName = "";

    public double fNowPrice = 0.0;

    public double fChg = 0.0;

    public double fTurnoverRate = 0.0;

    public double fDDX = 0.0;

    public double fDDY = 0.0;

    public double fDDZ = 0.0;

    public double fDDF = 0.0;

    public double fDDX5 = 0.0;

    public double fDDY5 = 0.0;

    public double fDDX60 = 0.0;

    public double fDDY60 = 0.0;

    public HDDERank() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // Each numeric read passes the field's current value in as the fallback for an absent tag,
        // so decoding into a fresh instance leaves missing numbers at 0.
        this.shtSetcode = _is.read(this.shtSetcode, 1, false);
        this.sCode = _is.readString(2, false);
        this.sName = _is.readString(3, false);
        this.fNowPrice = _is.read(this.fNowPrice, 4, false);
        this.fChg = _is.read(this.fChg, 5, false);
        this.fTurnoverRate = _is.read(this.fTurnoverRate, 6, false);
        this.fDDX = _is.read(this.fDDX, 7, false);
        this.fDDY = _is.read(this.fDDY, 8, false);
        this.fDDZ = _is.read(this.fDDZ, 9, false);
        this.fDDF = _is.read(this.fDDF, 10, false);
        this.fDDX5 = _is.read(this.fDDX5, 11, false);
        this.fDDY5 = _is.read(this.fDDY5, 12, false);
        this.fDDX60 = _is.read(this.fDDX60, 13, false);
        this.fDDY60 = _is.read(this.fDDY60, 14, false);
        // Kept so writeTo can put the same double-precision setting on the buffer, which makes a
        // decode followed by an encode use one precision for all eleven doubles.
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(this.shtSetcode, 1);
        // A null code is skipped rather than written, so the decoder sees tag 2 as absent.
        if (this.sCode != null) {
            _os.write(this.sCode, 2);
        }
        if (this.sName != null) {
            _os.write(this.sName, 3);
        }
        _os.write(this.fNowPrice, 4);
        _os.write(this.fChg, 5);
        _os.write(this.fTurnoverRate, 6);
        _os.write(this.fDDX, 7);
        _os.write(this.fDDY, 8);
        _os.write(this.fDDZ, 9);
        _os.write(this.fDDF, 10);
        _os.write(this.fDDX5, 11);
        _os.write(this.fDDY5, 12);
        _os.write(this.fDDX60, 13);
        _os.write(this.fDDY60, 14);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _ds, int _level) {

    }

    /**
     * Takes the fourteen values in tag order and stores each unchanged, including null strings,
     * which writeTo then omits at tags 2 and 3.
     */
    public HDDERank(short shtSetcode, String sCode, String sName, double fNowPrice, double fChg, double fTurnoverRate, double fDDX, double fDDY, double fDDZ, double fDDF, double fDDX5, double fDDY5, double fDDX60, double fDDY60) {
        this.shtSetcode = shtSetcode;
        this.sCode = sCode;
        this.sName = sName;
        this.fNowPrice = fNowPrice;
        this.fChg = fChg;
        this.fTurnoverRate = fTurnoverRate;
        this.fDDX = fDDX;
        this.fDDY = fDDY;
        this.fDDZ = fDDZ;
        this.fDDF = fDDF;
        this.fDDX5 = fDDX5;
        this.fDDY5 = fDDY5;
        this.fDDX60 = fDDX60;
        this.fDDY60 = fDDY60;
    }

}
