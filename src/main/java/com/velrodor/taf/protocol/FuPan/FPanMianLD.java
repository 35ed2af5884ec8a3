/*
 * Wraps a single map from Integer keys to arrays of FPanMianLDInfo at tag 0. The map is decoded as
 * optional and written only when non-null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class FPanMianLD extends JceStruct {

    public Map<Integer, FPanMianLDInfo[]> mapPanMianLD = null;

    /**
     * Template map with one entry, key 0 mapped to a one-element FPanMianLDInfo array. It gives
     * the stream both the key type and the nested value type and is shared by all instances.
     */
    static Map<Integer, FPanMianLDInfo[]> mapPanMianLDCache;
    static {
        mapPanMianLDCache = new HashMap<>();
        Integer key = 0;
        FPanMianLDInfo[] infos = {new FPanMianLDInfo()};
        mapPanMianLDCache.put(key, infos);
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    public FPanMianLD() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // The Object cast selects the generic read, and the result is cast, unchecked, to the
        // nested map type.
        this.mapPanMianLD = (Map<Integer, FPanMianLDInfo[]>) jceInputStream.read((Object) mapPanMianLDCache, 0, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.mapPanMianLD != null) {
            jceBuffer.write(this.mapPanMianLD, 0);
        }
        jceBuffer.endWrite();
    }

    public FPanMianLD(Map<Integer, FPanMianLDInfo[]> mapPanMianLD) {
        this.mapPanMianLD = mapPanMianLD;
    }
}
