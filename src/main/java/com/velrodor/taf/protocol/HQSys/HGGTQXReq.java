/*
 * A request that carries a header at tag 0 and an int array at tag 1; writeTo skips either one
 * when it is null. The double-precision setting is applied before any field is written, and it is
 * read back only after every field has been read.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HGGTQXReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    /**
     * This one-element array is set to 0 in the static block. It is only the sample handed to read
     * for tag 1; writeTo sends vecDate, not this array.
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

    public HGGTQXReq() {
    }

    public HGGTQXReq(HeaderInfo stHeader, int[] vecDate) {
        this.stHeader = stHeader;
        this.vecDate = vecDate;
    }
}
