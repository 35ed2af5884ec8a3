/*
 * Carries a five-field request, with sBusId under tag 0 and four ints under tags 1 to 4, written
 * by writeTo and read back by readFrom in the same tag order through the JceStruct stream calls.
 * When sBusId is null its tag is omitted; the ints are always written, zero included.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetStockListReq extends JceStruct {

    static int cache_iOrder = 0;
    static int cache_iOrderField = 0;


    public GetStockListReq() {

    }

    /**
     * Arguments follow tag order 0 to 4, and no value is range-checked before it is stored.
     */
    public GetStockListReq(String sBusId, int iOffset, int iLimit, int iOrderField, int iOrder) {
        this.sBusId = sBusId;
        this.iOffset = iOffset;
        this.iLimit = iLimit;
        this.iOrderField = iOrderField;
        this.iOrder = iOrder;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        // beginRead must come before the tagged reads; every field is read as not required.
        jceInputStream.beginRead();
        sBusId = jceInputStream.readString(0, false);
        iOffset = jceInputStream.read(iOffset, 1, false);
        iLimit = jceInputStream.read(iLimit, 2, false);
        iOrderField = jceInputStream.read(iOrderField, 3, false);
        iOrder = jceInputStream.read(iOrder, 4, false);
        // Keeps the stream's precision setting for the next writeTo on this object.
        _jce_double_precision_ = jceInputStream.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {

        _os.setDoublePrecision(_jce_double_precision_);
        // A null sBusId is left out, so the encoded data then starts at tag 1.
        if (null != sBusId) {
            _os.write(sBusId, 0);
        }
        _os.write(iOffset, 1);
        _os.write(iLimit, 2);
        _os.write(iOrderField, 3);
        _os.write(iOrder, 4);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {


    }

    public String sBusId = "";
    public int iOffset = 0;
    public int iLimit = 0;
    public int iOrderField = 0;
    public int iOrder = 0;
}
