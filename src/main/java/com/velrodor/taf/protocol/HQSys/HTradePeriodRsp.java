/*
 * Returns trading periods as a map from Short keys to HTradePeriod values under tag 1. writeTo
 * skips a null map. readFrom decodes the map with cache_vMTradeInfo, whose single entry gives the
 * key and value types, and stores the result through a raw Map cast.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 交易时间
 */
public final class HTradePeriodRsp extends JceStruct {
    public Map<Short, HTradePeriod> vMTradeInfo = null;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // The cast to Object selects the generic read overload, with the map as its template; the
        // raw Map cast then assigns the result without checking the generic types.
        this.vMTradeInfo = (Map) jceInputStream.read((Object) cache_vMTradeInfo, 1, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.vMTradeInfo != null) {
            jceBuffer.write(this.vMTradeInfo, 1);
        }
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    static Map<Short, HTradePeriod> cache_vMTradeInfo = new HashMap();

    static {
        // Key 0 and a default HTradePeriod form the one sample entry; the map is static and
        // shared, so changing it changes the template every instance decodes with.
        Short tempsh = (short) 0;
        cache_vMTradeInfo.put(tempsh, new HTradePeriod());
    }

    public HTradePeriodRsp() {
    }

    public HTradePeriodRsp(Map<Short, HTradePeriod> vMTradeInfo) {
        this.vMTradeInfo = vMTradeInfo;
    }
}
