/*
 * Encodes a per-date record with the int iDate at tag 0, the int eCaLevel at tag 1, and two
 * String-keyed maps of stock and block entries at tags 2 and 3, and decodes it with the same tags.
 * The two static maps are shared type samples for readObject. Each holds one entry whose key and
 * value show the types to decode into. Both are seeded in the static block before any instance is
 * used.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

import java.util.HashMap;
import java.util.Map;

public final class FLastCaUnuActLevelStk extends JceStruct {
    static int cache_eCaLevel = 0;
    /**
     * Given one sample entry in the static block, because an empty map would carry no key or value
     * type once generics are erased.
     */
    static Map<String, FStkLastCaUnuAct> cache_mapStkCaUnuAct = new HashMap();
    static Map<String, FBlkLastCaUnuAct> cache_mapBlkCaUnuAct;

    public int iDate = 0;
    public int eCaLevel = 0;
    public Map<String, FStkLastCaUnuAct> mapStkCaUnuAct = null;
    public Map<String, FBlkLastCaUnuAct> mapBlkCaUnuAct = null;

    static {
        cache_mapStkCaUnuAct.put("", new FStkLastCaUnuAct());
        // Built inside the static block right after the stock map is seeded, so both samples exist
        // before any decode.
        cache_mapBlkCaUnuAct = new HashMap();
        cache_mapBlkCaUnuAct.put("", new FBlkLastCaUnuAct());
    }

    public FLastCaUnuActLevelStk() {
    }

    public FLastCaUnuActLevelStk(int iDate, int eCaLevel, Map<String, FStkLastCaUnuAct> mapStkCaUnuAct, Map<String, FBlkLastCaUnuAct> mapBlkCaUnuAct) {
        this.iDate = iDate;
        this.eCaLevel = eCaLevel;
        this.mapStkCaUnuAct = mapStkCaUnuAct;
        this.mapBlkCaUnuAct = mapBlkCaUnuAct;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.writeInt(this.iDate, 0);
        jceBuffer.writeInt(this.eCaLevel, 1);
        if (this.mapStkCaUnuAct != null) {
            // The raw Map cast lets the typed map reach writeMap; null maps are skipped, so tag 2
            // or tag 3 can each be absent.
            jceBuffer.writeMap((Map) this.mapStkCaUnuAct, 2);
        }
        if (this.mapBlkCaUnuAct != null) {
            jceBuffer.writeMap((Map) this.mapBlkCaUnuAct, 3);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.iDate = jceInputStream.readInt(this.iDate, 0, false);
        this.eCaLevel = jceInputStream.readInt(this.eCaLevel, 1, false);
        // readObject returns an untyped result that is cast back to Map, and the sample entry
        // decides what the keys and values decode into.
        this.mapStkCaUnuAct = (Map) jceInputStream.readObject(cache_mapStkCaUnuAct, 2, false);
        this.mapBlkCaUnuAct = (Map) jceInputStream.readObject(cache_mapBlkCaUnuAct, 3, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
