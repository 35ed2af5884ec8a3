/*
 * Holds a response of HMarketBaseBuf entries under the single tag 0, encoded and decoded through
 * JceStruct's tag-numbered format.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMarketBaseInfoRsp extends JceStruct {
    public HMarketBaseBuf[] vMarketBuf = null;

    public HMarketBaseInfoRsp() {
    }

    public HMarketBaseInfoRsp(HMarketBaseBuf[] vMarketBuf) {
        this.vMarketBuf = vMarketBuf;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        // The struct's stored double precision is applied to the buffer before any field is
        // written.
        jceBuffer.setDoublePrecision(_jce_double_precision_);

        if (null != this.vMarketBuf) {
            jceBuffer.write(this.vMarketBuf, 0);
        }

        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();

        // The one-element cache_vMarketBuf array is the template that tells read which element
        // type to build, and the cast back to HMarketBaseBuf[] depends on that template matching
        // the field type.
        this.vMarketBuf = (HMarketBaseBuf[]) jceInputStream.read(cache_vMarketBuf, 0, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }

    static HMarketBaseBuf[] cache_vMarketBuf;

    static {
        cache_vMarketBuf = new HMarketBaseBuf[1];
        cache_vMarketBuf[0] = new HMarketBaseBuf();
    }
}
