/*
 * A response that holds a map from Integer keys to HSubAlarmValue records at tag 1. Nothing is
 * read or written at tag 0. Both methods have to keep using tag 1 to stay in step with each other.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class HGetUserStockSubRsp extends JceStruct {
    static Map<Integer, HSubAlarmValue> cache_mValue = new HashMap();
    public Map<Integer, HSubAlarmValue> mValue = null;

    static {
        // One entry, key 0 mapped to a default HSubAlarmValue, is the static sample passed to read
        // for the map's key and value types.
        Integer key = Integer.valueOf(0);
        cache_mValue.put(key, new HSubAlarmValue());
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.mValue = (Map) jceInputStream.read((Object) cache_mValue, 1, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.mValue != null) {
            jceBuffer.write(this.mValue, 1);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public HGetUserStockSubRsp() {
    }

    public HGetUserStockSubRsp(Map<Integer, HSubAlarmValue> mValue) {
        this.mValue = mValue;
    }
}
