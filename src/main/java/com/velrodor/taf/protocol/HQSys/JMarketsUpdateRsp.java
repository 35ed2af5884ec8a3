/*
 * Response body with a long version at tag 1, a map from short market key to JMarketUpdate at tag
 * 2, two booleans at tags 3 and 4, and a map from market key to long at tag 5. Its tags start at
 * 1, whereas the request structs put a HeaderInfo at tag 0. Record data runs from the tag 2 map
 * into each JMarketUpdate and on to its JStockUpdate array.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class JMarketsUpdateRsp extends JceStruct {
    static Map<Short, JMarketUpdate> cache_vMarketsUpdate = new HashMap();
    static Map<Short, Long> cache_marketHash;
    public long lVersion = 0;
    public Map<Short, JMarketUpdate> vMarketsUpdate = null;
    /**
     * Both flags start true, so reading a stream that has no tag 3 or 4 into a new object leaves
     * them true; only an explicit false in the data clears them.
     */
    public boolean bRemain = true;
    public boolean bResetAll = true;
    public Map<Short, Long> marketHash = null;

    static {
        // Each template map holds one entry whose key and value give the reader the types to
        // decode: short to JMarketUpdate for tag 2, and short to long for tag 5.
        cache_vMarketsUpdate.put((short) 0, new JMarketUpdate());
        cache_marketHash = new HashMap();
        cache_marketHash.put((short) 0, 0L);
    }

    public JMarketsUpdateRsp() {
    }

    public JMarketsUpdateRsp(long lVersion, Map<Short, JMarketUpdate> vMarketsUpdate, boolean bRemain, boolean bResetAll, Map<Short, Long> marketHash) {
        this.lVersion = lVersion;
        this.vMarketsUpdate = vMarketsUpdate;
        this.bRemain = bRemain;
        this.bResetAll = bResetAll;
        this.marketHash = marketHash;
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.lVersion = jceInputStream.read(this.lVersion, 1, false);
        this.vMarketsUpdate = (Map) jceInputStream.read((Object) cache_vMarketsUpdate, 2, false);
        this.bRemain = jceInputStream.read(this.bRemain, 3, false);
        this.bResetAll = jceInputStream.read(this.bResetAll, 4, false);
        this.marketHash = (Map) jceInputStream.read((Object) cache_marketHash, 5, false);
        this._jce_double_precision_ = jceInputStream.isDoublePrecision();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.lVersion, 1);
        if (this.vMarketsUpdate != null) {
            jceBuffer.write(this.vMarketsUpdate, 2);
        }
        jceBuffer.write(this.bRemain, 3);
        jceBuffer.write(this.bResetAll, 4);
        // Null maps are skipped, but lVersion and both flags are always written.
        if (this.marketHash != null) {
            jceBuffer.write(this.marketHash, 5);
        }
        jceBuffer.endWrite();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder sb, int i) {
    }
}
