/*
 * A response that holds a map from Integer keys to arrays of per-stock records at tag 0. writeTo
 * emits the map only when it is non-null. readFrom replaces the field with whatever map read
 * returns, cast without any type check.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class HGGTQXRsp extends JceStruct {
    static Map<Integer, HGGTStockQXInfo[]> cache_mapStock = new HashMap();
    public Map<Integer, HGGTStockQXInfo[]> mapStock = null;

    static {
        // The single entry, key 0 mapped to a one-element array holding a default HGGTStockQXInfo,
        // is the sample passed to read for tag 0. It is static and shared by all instances.
        Integer key = Integer.valueOf(0);
        HGGTStockQXInfo[] infos = {new HGGTStockQXInfo()};
        cache_mapStock.put(key, infos);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.mapStock = (Map) jceInputStream.read((Object) cache_mapStock, 0, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.mapStock != null) {
            jceBuffer.write(this.mapStock, 0);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public HGGTQXRsp() {
    }

    public HGGTQXRsp(Map<Integer, HGGTStockQXInfo[]> mapStock) {
        this.mapStock = mapStock;
    }
}
