/*
 * Carries a HeaderInfo (tag 0), an int array vecTagType (tag 1) and the three ints eDataType,
 * nStartDate and nEndDate (tags 2 to 4) through the tagged JCE stream. writeTo skips the header
 * and the array when they are null but always writes the three ints, and readFrom reads them back
 * in the same tag order.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.protocol.HQSys.HeaderInfo;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FZTTagReq extends JceStruct {
    public HeaderInfo stHeader = null;
    public int[] vecTagType = null;
    public int eDataType;
    public int nStartDate;
    public int nEndDate;
    /**
     * Templates for ois.read: cache_stHeader for the nested header, and the one element of
     * cache_vecTagType for the int array at tag 1.
     */
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static int[] cache_vecTagType = new int[1];
    static int cache_eDataType;

    /**
     * All three ints start at 0. readFrom falls back on each field's current value when its tag is
     * absent, so a request decoded from a stream without tags 2 to 4 keeps 0 in those fields.
     */
    public FZTTagReq() {
        this.eDataType = 0;
        this.nStartDate = 0;
        this.nEndDate = 0;
    }

    public FZTTagReq(HeaderInfo stHeader, int[] vecTagType, int eDataType, int nStartDate, int nEndDate) {
        this.eDataType = 0;
        this.nStartDate = 0;
        this.nEndDate = 0;
        this.stHeader = stHeader;
        this.vecTagType = vecTagType;
        this.eDataType = eDataType;
        this.nStartDate = nStartDate;
        this.nEndDate = nEndDate;
    }

    @Override
    public void display(StringBuilder sb, int l) {
    }

    @Override
    public void readFrom(JceInputStream ois) {
        ois.beginRead();
        this.stHeader = (HeaderInfo) ois.read(cache_stHeader, 0, false);
        this.vecTagType = ois.read(cache_vecTagType, 1, false);
        this.eDataType = ois.read(this.eDataType, 2, false);
        this.nStartDate = ois.read(this.nStartDate, 3, false);
        this.nEndDate = ois.read(this.nEndDate, 4, false);
        this._jce_double_precision_ = ois.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream oos) {
        oos.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            oos.write(this.stHeader, 0);
        }
        if (this.vecTagType != null) {
            oos.write(this.vecTagType, 1);
        }
        oos.write(this.eDataType, 2);
        oos.write(this.nStartDate, 3);
        oos.write(this.nEndDate, 4);
        oos.endWrite();
    }

    static {
        cache_vecTagType[0] = 0;
        cache_eDataType = 0;
    }
}
