/*
 * Response holding two Integer-to-Integer maps, at tags 0 and 2, around a total count at tag 1,
 * encoded with the JCE stream classes. readFrom and writeTo use the same tag order. The maps are
 * optional and skipped on write when null, while the count is always written.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class FNumOfCallAuctionStkRsp extends JceStruct {

    public Map<Integer, Integer> mapNumOfStk = null;
    public int iNumOfAllStk = 0;
    public Map<Integer, Integer> mapNumOfExternData = null;

    /**
     * Static template maps, each seeded with a single 0 to 0 entry so the stream can infer Integer
     * keys and values. The entry is a type hint, and the maps are shared by all instances.
     */
    static Map<Integer, Integer> mapNumOfStkCache;

    static Map<Integer, Integer> mapNumOfExternDataCache;
    static {
        mapNumOfStkCache = new HashMap<>();
        Integer zero = 0;
        mapNumOfStkCache.put(zero, zero);
    }

    static {
        mapNumOfExternDataCache = new HashMap<>();
        Integer zero = 0;
        mapNumOfExternDataCache.put(zero, zero);
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    public FNumOfCallAuctionStkRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // The cast to Object selects the generic read overload, and its result is cast back,
        // unchecked, to the map type described by the template.
        this.mapNumOfStk = (Map<Integer, Integer>) jceInputStream.read((Object) mapNumOfStkCache, 0, false);
        this.iNumOfAllStk = jceInputStream.read(this.iNumOfAllStk, 1, false);
        this.mapNumOfExternData = (Map<Integer, Integer>) jceInputStream.read((Object) mapNumOfExternDataCache, 2, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        // A null map leaves its tag out entirely, whereas an empty non-null map is still passed to
        // write.
        if (this.mapNumOfStk != null) {
            jceBuffer.write(this.mapNumOfStk, 0);
        }
        jceBuffer.write(this.iNumOfAllStk, 1);
        if (this.mapNumOfExternData != null) {
            jceBuffer.write(this.mapNumOfExternData, 2);
        }
        jceBuffer.endWrite();
    }

    public FNumOfCallAuctionStkRsp(Map<Integer, Integer> mapNumOfStk, int iNumOfAllStk, Map<Integer, Integer> mapNumOfExternData) {
        this.mapNumOfStk = mapNumOfStk;
        this.iNumOfAllStk = iNumOfAllStk;
        this.mapNumOfExternData = mapNumOfExternData;
    }
}
