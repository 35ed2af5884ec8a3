/*
 * Wraps a single HeaderInfo at JCE tag 0 as a request.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMultiHqServerListReq extends JceStruct {
    public HeaderInfo stHeader = null;

    public HMultiHqServerListReq() {
    }

    public HMultiHqServerListReq(HeaderInfo stHeader) {
        this.stHeader = stHeader;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        // Unlike the other structs here, the header is written without a null check, so stHeader
        // is expected to be set before writeTo.
        jceBuffer.write(this.stHeader, 0);
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Read with the required flag true, so tag 0 is treated as mandatory, unlike the optional
        // reads in the sibling structs.
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, true);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }

    static HeaderInfo cache_stHeader = new HeaderInfo();
}
