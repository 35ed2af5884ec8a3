/*
 * A request carrying only a terminal header under tag 0. writeTo omits the header when it is null
 * and readFrom reads it as optional, so a request with no header can still be encoded.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockBaseBatchReq extends JceStruct {
    /**
     * Static template handed to the stream so it knows to decode tag 0 as a header.
     */
    static HeaderInfo cache_stHeader = new HeaderInfo();
    /**
     * 终端头部信息
     */
    public HeaderInfo stHeader = null;

    public HStockBaseBatchReq() {
    }

    public HStockBaseBatchReq(HeaderInfo stHeader) {
        this.stHeader = stHeader;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.begin();
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.writeDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            jceBuffer.write(this.stHeader, 0);
        }
        jceBuffer.end();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
