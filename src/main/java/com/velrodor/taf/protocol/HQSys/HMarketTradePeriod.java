/*
 * Wraps a single array of shorts at JCE tag 1 for encoding and decoding; tag 0 is unused.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMarketTradePeriod extends JceStruct {
    public short[] vTradePeriod = null;

    public HMarketTradePeriod() {
    }

    public HMarketTradePeriod(short[] vTradePeriod) {
        this.vTradePeriod = vTradePeriod;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);

        // A null array adds no field, so only endWrite follows the precision call.
        if (null != this.vTradePeriod) {
            jceBuffer.write(this.vTradePeriod, 1);
        }

        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();

        // No cast is needed here because the short[] template makes read return a short[]
        // directly; cache_vTradePeriod holds one zero element only to mark that type.
        this.vTradePeriod = jceInputStream.read(cache_vTradePeriod, 1, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }

    static short[] cache_vTradePeriod;

    static {
        cache_vTradePeriod = new short[1];
        cache_vTradePeriod[0] = 0;
    }
}
