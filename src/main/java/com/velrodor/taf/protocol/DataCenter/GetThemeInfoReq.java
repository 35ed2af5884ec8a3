/*
 * Carries a request made of two strings and three ints under tags 0 to 4, written by writeTo and
 * read back by readFrom in the same order. Null strings are left out of the encoded data, while
 * the ints are always written.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetThemeInfoReq extends JceStruct {

    static int cache_iOrder = 0;
    static int cache_iOrderField = 0;


    public GetThemeInfoReq() {

    }

    /**
     * Arguments are in tag order, and nothing is validated, so any int value, including a negative
     * one, is passed through.
     */
    public GetThemeInfoReq(String sBusId, String sPlateCode, int iNeedStock, int iOrderField, int iOrder) {
        this.sBusId = sBusId;
        this.sPlateCode = sPlateCode;
        this.iNeedStock = iNeedStock;
        this.iOrderField = iOrderField;
        this.iOrder = iOrder;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        // beginRead precedes the reads; each field is optional, with the tag numbers matching
        // writeTo.
        jceInputStream.beginRead();
        sBusId = jceInputStream.readString(0, false);
        sPlateCode = jceInputStream.readString(1, false);
        iNeedStock = jceInputStream.read(iNeedStock, 2, false);
        iOrderField = jceInputStream.read(iOrderField, 3, false);
        iOrder = jceInputStream.read(iOrder, 4, false);
        // Keeps the stream's precision setting for a later writeTo.
        _jce_double_precision_ = jceInputStream.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {

        _os.setDoublePrecision(_jce_double_precision_);
        // Either string is skipped when null, so for example a null sPlateCode leaves tags 0, 2, 3
        // and 4 in the output.
        if (null != sBusId) {
            _os.write(sBusId, 0);
        }
        if (null != sPlateCode) {
            _os.write(sPlateCode, 1);
        }
        _os.write(iNeedStock, 2);
        _os.write(iOrderField, 3);
        _os.write(iOrder, 4);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {


    }

    /**
     * Both strings default to empty rather than null, so a freshly built request writes all five
     * tags.
     */
    public String sBusId = "";
    public String sPlateCode = "";
    public int iNeedStock = 0;
    public int iOrderField = 0;
    public int iOrder = 0;
}
