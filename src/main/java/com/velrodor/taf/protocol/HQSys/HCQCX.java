/*
 * Holds one record keyed by a string code and a short set code, with an integer type, an integer
 * date and four double amounts, under tags 1 to 8. writeTo skips only the code when null. readFrom
 * reads every tag back in the same order. HCQCXInfoRsp carries arrays of these records.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class  HCQCX extends JceStruct {


    public String sCode = "";

    public  short shtSetCode = 0;

    public  int iType = 0;

    public  int iDate = 0;

    public  double fDividend = 0.0;

    public  double fAllotmentPrice = 0.0;

    public  double fBonusStock = 0.0;

    public  double fAllotmentStock = 0.0;


    public HCQCX() {

    }


    @Override
    public void writeTo(JceBuffer _os) {

        _os.startWrite(_jce_double_precision_);

        // The code is the only nullable field, so it is the only tag that can be missing from the
        // output.
        if ((null != sCode)) {

            _os.write(sCode, 1);

        }

        // Tags 2 to 8 are primitives written unconditionally, in the order readFrom expects them.
        _os.write(shtSetCode, 2);

        _os.write(iType, 3);

        _os.write(iDate, 4);

        _os.write(fDividend, 5);

        _os.write(fAllotmentPrice, 6);

        _os.write(fBonusStock, 7);

        _os.write(fAllotmentStock, 8);

        _os.finishWrite();

    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }


    @Override
    public void readFrom(JceInputStream _is) {

        _is.startRead();

        // Every field is read with false, and the primitive reads pass the field's current value
        // with the tag.
        sCode = _is.readString(1, false);

        shtSetCode = _is.read(shtSetCode, 2, false);

        iType = _is.read(iType, 3, false);

        iDate = _is.read(iDate, 4, false);

        fDividend = _is.read(fDividend, 5, false);

        fAllotmentPrice = _is.read(fAllotmentPrice, 6, false);

        fBonusStock = _is.read(fBonusStock, 7, false);

        fAllotmentStock = _is.read(fAllotmentStock, 8, false);

        _jce_double_precision_ = _is.finishRead();

    }


    /**
     * Assigns all eight fields as given, with no validation of the code or the amounts.
     */
    public HCQCX(String sCode, short shtSetCode, int iType, int iDate, double fDividend, double fAllotmentPrice, double fBonusStock, double fAllotmentStock) {

        this.sCode = sCode;

        this.shtSetCode = shtSetCode;

        this.iType = iType;

        this.iDate = iDate;

        this.fDividend = fDividend;

        this.fAllotmentPrice = fAllotmentPrice;

        this.fBonusStock = fBonusStock;

        this.fAllotmentStock = fAllotmentStock;

    }

}
