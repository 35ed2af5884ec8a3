/*
 * Response holding an array of FStockInfo at tag 1, decoded through a shared one-element prototype
 * and omitted on write when null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FQueryStockRsp extends JceStruct {
    public FQueryStockRsp() {
        vStkList = null;
    }

    public FQueryStockRsp(FStockInfo[] vStkList) {
        this.vStkList = null;
        this.vStkList = vStkList;
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }


    public FStockInfo[] vStkList;

    /**
     * Only the element type of this array matters to the read; the array is static, so its content
     * is shared by all instances.
     */
    static FStockInfo[] cache_vStkList = new FStockInfo[1];

    static {
        cache_vStkList[0] = new FStockInfo();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        vStkList=(FStockInfo[])jceInputStream.read(cache_vStkList, 1, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        if (null != this.vStkList) {
            jceOutputStream.write(vStkList, 1);
        }

        jceOutputStream.endWrite();
    }
}
