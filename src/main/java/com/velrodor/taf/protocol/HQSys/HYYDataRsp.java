/*
 * Response pairing a count with an array of HYYInfo rows, at tags 0 and 1. iTotal is always
 * written and is set independently of vData, so nothing in this struct keeps it equal to
 * vData.length.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HYYDataRsp extends JceStruct {
    /**
     * This sample array's single entry tells read the element type decoded at tag 1.
     */
    static HYYInfo[] cache_vData = new HYYInfo[1];
    static {
        cache_vData[0] = new HYYInfo();
    }

    public int iTotal = 0;
    public HYYInfo[] vData = null;

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.startWrite(this._jce_double_precision_);

        jceOutputStream.write(this.iTotal, 0);
        if (this.vData != null) {
            jceOutputStream.write(this.vData, 1);
        }
        jceOutputStream.endWrite();
    }

    public HYYDataRsp() {
    }

    public HYYDataRsp(int iTotal, HYYInfo[] vData) {
        this.iTotal = iTotal;
        this.vData = vData;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.iTotal = jceInputStream.read(this.iTotal, 0, false);
        // The array is read after iTotal, matching the write order, and both tags are optional.
        this.vData = (HYYInfo[]) jceInputStream.read(cache_vData, 1, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
    }
}
