/*
 * Carries a map from string keys to FupanZTStockLabelInfo records (tag 0) and a long lRefreshTime
 * (tag 1) through the tagged JCE stream. writeTo skips the map when it is null but always writes
 * the long, so a round trip restores lRefreshTime even when it is 0.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class FZTLabelPoolMapInfo extends JceStruct {
    public Map<String, FupanZTStockLabelInfo> stockMap = null;
    public long lRefreshTime;
    /**
     * Shared template map whose single entry gives ois.read the key and value types to decode,
     * which is why the static block adds that entry before any read.
     */
    static Map<String, FupanZTStockLabelInfo> cache_stockMap = new HashMap<>();

    public FZTLabelPoolMapInfo() {
        this.lRefreshTime = 0;
    }

    public FZTLabelPoolMapInfo(Map<String, FupanZTStockLabelInfo> stockMap, long lRefreshTime) {
        this.lRefreshTime = 0;
        this.stockMap = stockMap;
        this.lRefreshTime = lRefreshTime;
    }

    @Override
    public void display(StringBuilder sb, int l) {
    }

    @Override
    public void readFrom(JceInputStream ois) {
        ois.beginRead();
        this.stockMap = (Map) ois.read((Object) cache_stockMap, 0, false);
        this.lRefreshTime = ois.read(this.lRefreshTime, 1, false);
        this._jce_double_precision_ = ois.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream oos) {
        oos.setDoublePrecision(this._jce_double_precision_);
        if (this.stockMap != null) {
            oos.write(this.stockMap, 0);
        }
        oos.write(this.lRefreshTime, 1);
        oos.endWrite();
    }

    static {
        cache_stockMap.put("", new FupanZTStockLabelInfo());
    }
}
