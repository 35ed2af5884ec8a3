/*
 * Wraps one map from string keys to FBlockStockUnZT values under tag 0 and serializes it with the
 * tagged stream. The static cache_stockMap is shared by all instances, and readFrom uses it to
 * tell read the key and value types.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

import java.util.HashMap;
import java.util.Map;

public final class FStockUnZTMap extends JceStruct {
    static Map<String, FBlockStockUnZT> cache_stockMap;

    static {
        cache_stockMap = new HashMap<>();
        // This one placeholder entry gives read a sample key and a sample FBlockStockUnZT value,
        // so it knows how to decode each entry.
        cache_stockMap.put("", new FBlockStockUnZT());
    }

    public Map<String, FBlockStockUnZT> stockMap = null;

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stockMap = (Map) jceInputStream.read((Object) cache_stockMap, 0, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.beginWrite(this._jce_double_precision_);
        // A null map is left out of the output, so a reader sees tag 0 as absent.
        if (null != this.stockMap) {
            jceOutputStream.write(this.stockMap, 0);
        }
        jceOutputStream.endWrite();
    }

	public FStockUnZTMap() {

	}

    public FStockUnZTMap(Map<String, FBlockStockUnZT> stockMap) {
        this.stockMap = stockMap;
    }

}
