/*
 * Carries a request that is encoded to and decoded from a tagged binary stream through JceStruct.
 * writeTo puts each field under a fixed numeric tag from 0 to 8, and readFrom reads the same tags
 * back in the same order. Null reference fields are left out of the output, while the seven int
 * fields are always written. cache_vPlateCodeList is shared by every instance and is passed to
 * read as a sample.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetStockListByThemeReq extends JceStruct {

    /**
     * One-element array holding an empty string; handing it to read selects String-array decoding
     * for tag 1.
     */
    static String[] cache_vPlateCodeList = new String[1];
    static {
        cache_vPlateCodeList[0] = "";
     }

    static int cache_iOrderField = 0;
    static int cache_iOrder = 0;


    public GetStockListByThemeReq() {

    }

    /**
     * Stores each argument as given; the array is kept by reference, so later changes to the
     * caller's array also change this request.
     */
    public GetStockListByThemeReq(String sBusId, String[] vPlateCodeList, int iGetHistory, int iOrderField, int iOrder, int iCount, int iOffset, int iLimit, int iFilterStkTransStatus) {
        this.sBusId = sBusId;
        this.vPlateCodeList = vPlateCodeList;
        this.iGetHistory = iGetHistory;
        this.iOrderField = iOrderField;
        this.iOrder = iOrder;
        this.iCount = iCount;
        this.iOffset = iOffset;
        this.iLimit = iLimit;
        this.iFilterStkTransStatus = iFilterStkTransStatus;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        // beginRead comes before the tagged reads, and each read passes false as its last
        // argument, marking that field as not required.
        jceInputStream.beginRead();
        sBusId = jceInputStream.readString(0, false);
        vPlateCodeList = jceInputStream.read(cache_vPlateCodeList, 1, false);
        iGetHistory = jceInputStream.read(iGetHistory, 2, false);
        iOrderField = jceInputStream.read(iOrderField, 3, false);
        iOrder = jceInputStream.read(iOrder, 4, false);
        iCount = jceInputStream.read(iCount, 5, false);
        iOffset = jceInputStream.read(iOffset, 6, false);
        iLimit = jceInputStream.read(iLimit, 7, false);
        iFilterStkTransStatus = jceInputStream.read(iFilterStkTransStatus, 8, false);
        // Keeps the stream's precision setting so a later writeTo on this object encodes with the
        // same setting.
        _jce_double_precision_ = jceInputStream.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {

        _os.setDoublePrecision(_jce_double_precision_);
        // A null sBusId or vPlateCodeList is skipped entirely, so tag 0 or tag 1 is then absent
        // from the encoded data.
        if (null != sBusId) {
            _os.write(sBusId, 0);
        }
        if (null != vPlateCodeList) {
            _os.write(vPlateCodeList, 1);
        }
        _os.write(iGetHistory, 2);
        _os.write(iOrderField, 3);
        _os.write(iOrder, 4);
        _os.write(iCount, 5);
        _os.write(iOffset, 6);
        _os.write(iLimit, 7);
        _os.write(iFilterStkTransStatus, 8);
        // endWrite closes the struct after the last tag; any change to tag numbers or order here
        // must be matched in readFrom.
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {


    }

    /**
     * sBusId starts as an empty string and so is written by default, while vPlateCodeList starts
     * null and is omitted until set.
     */
    public String sBusId = "";
    public String[] vPlateCodeList = null;
    public int iGetHistory = 0;
    public int iOrderField = 0;
    public int iOrder = 0;
    public int iCount = 0;
    public int iOffset = 0;
    public int iLimit = 0;
    public int iFilterStkTransStatus = 0;
}
