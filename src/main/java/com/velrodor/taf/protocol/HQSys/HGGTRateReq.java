/*
 * Has the same layout as HGGTQXReq: a header at tag 0 and an int array at tag 1, each written only
 * when non-null. readFrom calls beginRead first and readDoublePrecision last, and writeTo places
 * its writes between setDoublePrecision and endWrite. Any new field belongs between those calls,
 * under a tag number not already in use.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HGGTRateReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    /**
     * This is the sample for tag 1, given a single zero element by the static block. It serves
     * only as the template argument to read.
     */
    static int[] cache_vecDate = new int[1];
    public HeaderInfo stHeader = null;
    public int[] vecDate = null;

    static {
        cache_vecDate[0] = 0;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        this.vecDate = jceInputStream.read(cache_vecDate, 1, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            jceBuffer.write(this.stHeader, 0);
        }
        if (this.vecDate != null) {
            jceBuffer.write(this.vecDate, 1);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public HGGTRateReq() {
    }

    public HGGTRateReq(HeaderInfo stHeader, int[] vecDate) {
        this.stHeader = stHeader;
        this.vecDate = vecDate;
    }
}
