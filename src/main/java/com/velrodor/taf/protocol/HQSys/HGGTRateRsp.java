/*
 * A response that maps Integer keys to HGGTRate pairs at tag 0. The map is written only when
 * non-null. readFrom swaps in the map that read returns, using an unchecked cast.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class HGGTRateRsp extends JceStruct {
    static Map<Integer, HGGTRate> cache_mapRate = new HashMap();
    public Map<Integer, HGGTRate> mapRate = null;

    static {
        // The only entry, key 0 mapped to a default HGGTRate, is the static sample that readFrom
        // passes to read for tag 0.
        Integer key = Integer.valueOf(0);
        cache_mapRate.put(key, new HGGTRate());
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.mapRate = (Map) jceInputStream.read((Object) cache_mapRate, 0, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.mapRate != null) {
            jceBuffer.write(this.mapRate, 0);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public HGGTRateRsp() {
    }

    public HGGTRateRsp(Map<Integer, HGGTRate> mapRate) {
        this.mapRate = mapRate;
    }
}
