/*
 * Serializes a single map of string keys to FBlockStockZT values under tag 0. It has the same
 * shape as FStockUnZTMap but a different value type.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

import java.util.HashMap;
import java.util.Map;

public final class FStockZTMap extends JceStruct {
    static Map<String, FBlockStockZT> cache_stockMap;

    static {
        // cache_stockMap is built once, when the class loads, and is shared by all instances. Its
        // one placeholder entry tells read which key and value types to decode.
        cache_stockMap = new HashMap<>();
        cache_stockMap.put("", new FBlockStockZT());
    }

    public Map<String, FBlockStockZT> stockMap = null;

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // The raw Map cast skips the generic type check, so the value types depend entirely on the
        // template passed in.
        this.stockMap = (Map) jceInputStream.read((Object) cache_stockMap, 0, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.beginWrite(this._jce_double_precision_);
        if (null != this.stockMap) {
            jceOutputStream.write(this.stockMap, 0);
        }
        jceOutputStream.endWrite();
    }

    public FStockZTMap() {
    }

    public FStockZTMap(Map<String, FBlockStockZT> stockMap) {
        this.stockMap = stockMap;
    }

}
