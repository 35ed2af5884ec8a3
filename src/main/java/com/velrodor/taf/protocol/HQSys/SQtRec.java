/*
 * Holds one quote row and encodes it with JCE tags 1 to 11: a market, a code, a name, a time
 * value, five prices, a percent and a status string. Every field is optional on read, so a sender
 * may omit any tag. On write the primitives always go out, while null strings are skipped. The
 * precision flag is taken from the input stream and applied again on output, so a record that is
 * decoded and then re-encoded uses the same setting.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SQtRec extends JceStruct {
    public int iMarket = 0;
    public String sCode = "";
    public String sName = "";
    public int iTime = 0;
    public double fPreClose = 0.0d;
    public double fOpen = 0.0d;
    public double fHigh = 0.0d;
    public double fLow = 0.0d;
    public double fPrice = 0.0d;
    public double fPercent = 0.0d;
    public String sStatus = "";

    @Override
    public void display(StringBuilder _os, int iLevel) {}

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        iMarket = _is.read(iMarket, 1, false);
        sCode = _is.read(2, false);
        sName = _is.read(3, false);
        iTime = _is.read(iTime, 4, false);
        fPreClose = _is.read(fPreClose, 5, false);
        fOpen = _is.read(fOpen, 6, false);
        fHigh = _is.read(fHigh, 7, false);
        fLow = _is.read(fLow, 8, false);
        fPrice = _is.read(fPrice, 9, false);
        fPercent = _is.read(fPercent, 10, false);
        sStatus = _is.read(11, false);
        _jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(iMarket, 1);
        // A null string is dropped from the output instead of being written as empty, so the
        // receiving side sees tag 2 as absent.
        if (sCode != null) {
            _os.write(sCode, 2);
        }
        if (sName != null) {
            _os.write(sName, 3);
        }
        // iTime and the price fields have no null form and are written on every call, including
        // when they still hold 0.
        _os.write(iTime, 4);
        _os.write(fPreClose, 5);
        _os.write(fOpen, 6);
        _os.write(fHigh, 7);
        _os.write(fLow, 8);
        _os.write(fPrice, 9);
        _os.write(fPercent, 10);
        if (sStatus != null) {
            _os.write(sStatus, 11);
        }
        _os.endWrite();
    }

    public SQtRec() {
    }

    /**
     * Stores the references as given; a string passed as null makes writeTo omit that tag.
     */
    public SQtRec(
        int iMarket,
        String sCode,
        String sName,
        int iTime,
        double fPreClose,
        double fOpen,
        double fHigh,
        double fLow,
        double fPrice,
        double fPercent,
        String sStatus
    ) {
        this.iMarket = iMarket;
        this.sCode = sCode;
        this.sName = sName;
        this.iTime = iTime;
        this.fPreClose = fPreClose;
        this.fOpen = fOpen;
        this.fHigh = fHigh;
        this.fLow = fLow;
        this.fPrice = fPrice;
        this.fPercent = fPercent;
        this.sStatus = sStatus;
    }
}
