/*
 * Carries a request made of a string, a StockParam array and nine ints under tags 0 to 10. writeTo
 * encodes them in ascending tag order, and readFrom decodes the same tags in the same order, so a
 * new field needs the next free tag in both methods. A null sBusId or vStockParam is omitted from
 * the output, while every int is written, zero included. The static one-element cache_vStockParam
 * is shared by all instances and passed to read as the array sample.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetThemeListByStockReq extends JceStruct {

    /**
     * Sample array whose single StockParam tells the stream which struct type each element of tag
     * 1 has.
     */
    static StockParam[] cache_vStockParam = new StockParam[1];
    static {
        cache_vStockParam[0] = new StockParam();
     }

    static int cache_iOrderField = 0;
    static int cache_iOrder = 0;


    public GetThemeListByStockReq() {

    }

    /**
     * Eleven arguments in tag order 0 to 10; the array is kept by reference, not copied.
     */
    public GetThemeListByStockReq(String sBusId, StockParam[] vStockParam, int iGetHistory, int iOrderField, int iOrder, int iCount, int iOffset, int iLimit, int iFilterStkTransStatus, int iGetIndustryPlate, int iGetAreaPlate) {
        this.sBusId = sBusId;
        this.vStockParam = vStockParam;
        this.iGetHistory = iGetHistory;
        this.iOrderField = iOrderField;
        this.iOrder = iOrder;
        this.iCount = iCount;
        this.iOffset = iOffset;
        this.iLimit = iLimit;
        this.iFilterStkTransStatus = iFilterStkTransStatus;
        this.iGetIndustryPlate = iGetIndustryPlate;
        this.iGetAreaPlate = iGetAreaPlate;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        jceInputStream.beginRead();
        sBusId = jceInputStream.readString(0, false);
        // The cast takes the returned object as a StockParam array, matching the sample passed in.
        vStockParam =(StockParam[]) jceInputStream.read(cache_vStockParam, 1, false);
        iGetHistory = jceInputStream.read(iGetHistory, 2, false);
        iOrderField = jceInputStream.read(iOrderField, 3, false);
        iOrder = jceInputStream.read(iOrder, 4, false);
        iCount = jceInputStream.read(iCount, 5, false);
        iOffset = jceInputStream.read(iOffset, 6, false);
        iLimit = jceInputStream.read(iLimit, 7, false);
        iFilterStkTransStatus = jceInputStream.read(iFilterStkTransStatus, 8, false);
        iGetIndustryPlate = jceInputStream.read(iGetIndustryPlate, 9, false);
        iGetAreaPlate = jceInputStream.read(iGetAreaPlate, 10, false);
        // Keeps the stream's precision setting for the next writeTo on this object.
        _jce_double_precision_ = jceInputStream.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {

        _os.setDoublePrecision(_jce_double_precision_);
        // Only the two reference fields can be skipped; a null sBusId drops tag 0 and a null
        // vStockParam drops tag 1.
        if (null != sBusId) {
            _os.write(sBusId, 0);
        }
        if (null != vStockParam) {
            _os.write(vStockParam, 1);
        }
        // The nine ints at tags 2 to 10 are written unconditionally, so a reader always finds
        // them.
        _os.write(iGetHistory, 2);
        _os.write(iOrderField, 3);
        _os.write(iOrder, 4);
        _os.write(iCount, 5);
        _os.write(iOffset, 6);
        _os.write(iLimit, 7);
        _os.write(iFilterStkTransStatus, 8);
        _os.write(iGetIndustryPlate, 9);
        _os.write(iGetAreaPlate, 10);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {


    }

    public String sBusId = "";
    /**
     * Starts null, so a default request carries no tag 1 until an array is set.
     */
    public StockParam[] vStockParam = null;
    public int iGetHistory = 0;
    public int iOrderField = 0;
    public int iOrder = 0;
    public int iCount = 0;
    public int iOffset = 0;
    public int iLimit = 0;
    public int iFilterStkTransStatus = 0;
    public int iGetIndustryPlate = 0;
    public int iGetAreaPlate = 0;
}
