/*
 * Request body with a HeaderInfo at tag 0, a long version at tag 1 and an int size at tag 2.
 * writeTo always emits the two numbers but emits the header only when it is set; readFrom reads
 * the same tags and keeps the current value for any tag that is absent.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class JMarketsUpdateReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    public HeaderInfo stHeader = null;
    public long lVersion = 0;
    /**
     * Defaults to 500, so both a new object and a reader that gets no tag 2 use 500.
     */
    public int iSize = 500;

    public JMarketsUpdateReq() {
    }

    public JMarketsUpdateReq(HeaderInfo stHeader, long lVersion, int iSize) {
        // Stores the header by reference, so later changes to that HeaderInfo show up in what this
        // request writes.
        this.stHeader = stHeader;
        this.lVersion = lVersion;
        this.iSize = iSize;
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        this.lVersion = jceInputStream.read(this.lVersion, 1, false);
        this.iSize = jceInputStream.read(this.iSize, 2, false);
        this._jce_double_precision_ = jceInputStream.isDoublePrecision();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            jceBuffer.write(this.stHeader, 0);
        }
        jceBuffer.write(this.lVersion, 1);
        jceBuffer.write(this.iSize, 2);
        jceBuffer.endWrite();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder sb, int i) {
    }
}
