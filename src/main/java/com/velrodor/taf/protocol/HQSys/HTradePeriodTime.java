/*
 * Describes trading times under two tags: a flat HTradeTime array on tag 1 and a map from Short to
 * HTradeTime arrays on tag 2. Each is written only when non-null, and readFrom decodes both with
 * static templates whose single default entries give the types. The map template nests a
 * one-element array so the decoder knows each value is an array of HTradeTime.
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
public final class HTradePeriodTime extends JceStruct {
    public HTradeTime[] vPeriod = null;
    public Map<Short, HTradeTime[]> mPeriod = null;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.vPeriod = (HTradeTime[]) jceInputStream.read(cache_vPeriod, 1, false);
        // Uses the same Object overload and raw Map cast as HTradePeriodRsp, so the value type is
        // not checked at assignment.
        this.mPeriod = (Map) jceInputStream.read((Object) cache_mPeriod, 2, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.vPeriod != null) {
            jceBuffer.write(this.vPeriod, 1);
        }
        if (this.mPeriod != null) {
            jceBuffer.write(this.mPeriod, 2);
        }
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    static HTradeTime[] cache_vPeriod = new HTradeTime[1];
    static Map<Short, HTradeTime[]> cache_mPeriod = new HashMap();

    static {
        cache_vPeriod[0] = new HTradeTime();
    }

    static {
        // Builds the sample entry: key 0 mapped to a one-element array holding a default
        // HTradeTime.
        Short tempsh = (short) 0;
        HTradeTime[] times = new HTradeTime[1];
        times[0] = new HTradeTime();
        cache_mPeriod.put(tempsh, times);
    }

    public HTradePeriodTime() {
    }

    public HTradePeriodTime(HTradeTime[] vPeriod, Map<Short, HTradeTime[]> mPeriod) {
        this.vPeriod = vPeriod;
        this.mPeriod = mPeriod;
    }
}
