/*
 * Two string-keyed maps in one struct: stockIndex maps a string to a long at tag 1, and stockInfo
 * maps a string to a JStockUpdate at tag 2. Each map is read and written independently, and either
 * one may be null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class JStockUpIndex extends JceStruct {
    static Map<String, Long> cache_stockIndex;
    static Map<String, JStockUpdate> cache_stockInfo;
    public Map<String, Long> stockIndex = null;
    public Map<String, JStockUpdate> stockInfo = null;

    static {
        // Each template map holds one sample entry that tells the reader the key and value types
        // for its tag.
        cache_stockIndex = new HashMap();
        cache_stockIndex.put("", 0L);
        cache_stockInfo = new HashMap();
        cache_stockInfo.put("", new JStockUpdate());
    }

    public JStockUpIndex() {
    }

    public JStockUpIndex(Map<String, Long> stockIndex, Map<String, JStockUpdate> stockInfo) {
        this.stockIndex = stockIndex;
        this.stockInfo = stockInfo;
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stockIndex = (Map) jceInputStream.read((Object) cache_stockIndex, 1, false);
        this.stockInfo = (Map) jceInputStream.read((Object) cache_stockInfo, 2, false);
        this._jce_double_precision_ = jceInputStream.isDoublePrecision();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        // A map is written only when it is non-null, so a reader's field for a skipped map keeps
        // its current value.
        if (this.stockIndex != null) {
            jceBuffer.write(this.stockIndex, 1);
        }
        if (this.stockInfo != null) {
            jceBuffer.write(this.stockInfo, 2);
        }
        jceBuffer.endWrite();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder sb, int i) {
    }
}
