/*
 * Groups one FMDaySubNewStockInfo record (tag 0) with an array of FBlockSimpleInfo entries (tag 1)
 * and serializes them in the tagged stream format. Both fields are objects, so both are optional
 * on read and skipped on write when null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FSubNewStockInfo extends JceStruct {
    static FMDaySubNewStockInfo cache_stkInfo;
    static FBlockSimpleInfo[] cache_vecBlk;

    static {
        // These static prototypes are shared by all instances. readFrom hands them to read so it
        // can decode tag 0 and the array elements of tag 1.
        cache_stkInfo = new FMDaySubNewStockInfo();
        cache_vecBlk = new FBlockSimpleInfo[1];
        cache_vecBlk[0] = new FBlockSimpleInfo();
    }

    public FMDaySubNewStockInfo stkInfo = null;
    public FBlockSimpleInfo[] vecBlk = null;

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stkInfo = (FMDaySubNewStockInfo) jceInputStream.read(cache_stkInfo, 0, false);
        this.vecBlk = (FBlockSimpleInfo[]) jceInputStream.read(cache_vecBlk, 1, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.beginWrite(this._jce_double_precision_);
        // Example: a struct with only vecBlk set writes tag 1 and no tag 0.
        if (null != this.stkInfo) {
            jceOutputStream.write(this.stkInfo, 0);
        }
        if (null != this.vecBlk) {
            jceOutputStream.write(this.vecBlk, 1);
        }
        jceOutputStream.endWrite();
    }

    public FSubNewStockInfo() {

    }

    public FSubNewStockInfo(FMDaySubNewStockInfo stkInfo, FBlockSimpleInfo[] vecBlk) {
        this.stkInfo = stkInfo;
        this.vecBlk = vecBlk;
    }

}
