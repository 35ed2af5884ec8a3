/*
 * Trading-time request that carries only a HeaderInfo under tag 0. The header is written when
 * non-null and decoded with the shared cache_stHeader template. When stHeader is null, writeTo
 * writes no field at all before finishWrite.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 交易时间
 */
public final class HTradePeriodReq extends JceStruct {
    public HeaderInfo stHeader = null;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            jceBuffer.write(this.stHeader, 0);
        }
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    /**
     * Shared by every instance; readFrom uses it only to give the type for tag 0.
     */
    static HeaderInfo cache_stHeader = new HeaderInfo();

    public HTradePeriodReq() {
    }

    public HTradePeriodReq(HeaderInfo stHeader) {
        this.stHeader = stHeader;
    }
}
