/*
 * Holds a String-keyed map of FZDStockInfo records at tag 0, plus a long refresh time at tag 1 and
 * an int date at tag 2. Reads are optional and follow the same tag order as writeTo, which skips
 * the map when it is null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class FPoolMapInfo extends JceStruct {

    public Map<String, FZDStockInfo> stockMap = null;
    public long lRefreshTime = 0;
    public int nDate = 0;

    /**
     * Template map with one entry, an empty-string key mapped to a fresh FZDStockInfo, so the
     * stream knows the key and value types. It is shared by all instances.
     */
    static Map<String, FZDStockInfo> stockMapCache;
    static {
        stockMapCache = new HashMap<>();
        String key = "";
        stockMapCache.put(key, new FZDStockInfo());
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    public FPoolMapInfo() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stockMap = (Map<String, FZDStockInfo>) jceInputStream.read((Object) stockMapCache, 0, false);
        // The long and int overloads of read are picked by the type of the field passed in, which
        // also serves as the fallback when the tag is absent.
        this.lRefreshTime = jceInputStream.read(this.lRefreshTime, 1, false);
        this.nDate = jceInputStream.read(this.nDate, 2, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.stockMap != null) {
            jceBuffer.write(this.stockMap, 0);
        }
        jceBuffer.write(this.lRefreshTime, 1);
        jceBuffer.write(this.nDate, 2);
        jceBuffer.endWrite();
    }

    public FPoolMapInfo(Map<String, FZDStockInfo> stockMap, long lRefreshTime, int nDate) {
        this.stockMap = stockMap;
        this.lRefreshTime = lRefreshTime;
        this.nDate = nDate;
    }
}
