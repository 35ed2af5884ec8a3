/*
 * Maps thirteen values, tags 0 to 12, between HFXInfo fields and the Jce stream: three strings,
 * two shorts, two ints and six doubles. readFrom decodes them in tag order and writeTo emits them
 * in the same order. Only the three strings are guarded against null, so every numeric tag is
 * always written.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HFXInfo extends JceStruct {
    public String sCode = "";
    public String sName = "";
    public String sBdCode = "";
    public short shtType = 0;
    public int iStartDate = 0;
    public int iEndDate = 0;
    public double dLowPrice = 0.0;
    public double dHighPrice = 0.0;
    public double dMinVol = 0.0;
    public double dMaxVol = 0.0;
    public double dPrice = 0.0;
    public double dVol = 0.0;
    public short shtFXMethod = 0;

    public HFXInfo() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginStruct();
        // All thirteen reads pass false, so unlike sCode in HEtfComponentInfo no tag here is
        // marked required.
        sCode = _is.readString(0, false);
        sName = _is.readString(1, false);
        sBdCode = _is.readString(2, false);
        shtType = _is.read(shtType, 3, false);
        iStartDate = _is.read(iStartDate, 4, false);
        iEndDate = _is.read(iEndDate, 5, false);
        dLowPrice = _is.read(dLowPrice, 6, false);
        dHighPrice = _is.read(dHighPrice, 7, false);
        dMinVol = _is.read(dMinVol, 8, false);
        dMaxVol = _is.read(dMaxVol, 9, false);
        dPrice = _is.read(dPrice, 10, false);
        dVol = _is.read(dVol, 11, false);
        shtFXMethod = _is.read(shtFXMethod, 12, false);
        _jce_double_precision_ = _is.endStruct();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginStruct(_jce_double_precision_);
        // A null sCode leaves tag 0 out; with all three strings null, the written struct starts at
        // tag 3.
        if (null != sCode) {
            _os.write(sCode, 0);
        }
        if (null != sName) {
            _os.write(sName, 1);
        }
        if (null != sBdCode) {
            _os.write(sBdCode, 2);
        }
        _os.write(shtType, 3);
        _os.write(iStartDate, 4);
        _os.write(iEndDate, 5);
        // The price and volume bounds occupy adjacent tags 6 to 9; swapping a pair here without
        // the same change in readFrom would silently exchange their values.
        _os.write(dLowPrice, 6);
        _os.write(dHighPrice, 7);
        _os.write(dMinVol, 8);
        _os.write(dMaxVol, 9);
        _os.write(dPrice, 10);
        _os.write(dVol, 11);
        _os.write(shtFXMethod, 12);
        _os.endStruct();
    }
    /**
     * Takes the values in tag order 0 to 12, so argument positions line up with the tags readFrom
     * uses.
     */
    public HFXInfo(String sCode,  String sName,  String sBdCode,  short shtType,  int iStartDate,  int iEndDate,  double dLowPrice,  double dHighPrice,  double dMinVol,  double dMaxVol,  double dPrice,  double dVol,  short shtFXMethod) {
        this.sCode = sCode;
        this.sName = sName;
        this.sBdCode = sBdCode;
        this.shtType = shtType;
        this.iStartDate = iStartDate;
        this.iEndDate = iEndDate;
        this.dLowPrice = dLowPrice;
        this.dHighPrice = dHighPrice;
        this.dMinVol = dMinVol;
        this.dMaxVol = dMaxVol;
        this.dPrice = dPrice;
        this.dVol = dVol;
        this.shtFXMethod = shtFXMethod;
    }
    @Override
    public void display(StringBuilder _out, int _l) {
    }

}
