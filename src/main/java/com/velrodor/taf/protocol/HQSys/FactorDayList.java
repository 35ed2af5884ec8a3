/*
 * Wraps one map from int keys to FactorInfo under tag 1; readFrom reads it as optional and writeTo
 * omits it when it is null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 单日因子
 */
public final class FactorDayList extends JceStruct {

    /**
     * Holds one entry, key 0 with an empty FactorInfo, so the stream can see the key and value
     * types to decode; that key has no meaning in real data.
     */
    static Map<Integer, FactorInfo> cache_mapFactorDay;

    static {
        cache_mapFactorDay = new HashMap<>();
        cache_mapFactorDay.put(0, new FactorInfo());
    }

    //因子
    public Map<Integer, FactorInfo> mapFactorDay = null;

    public FactorDayList() {
    }

    public FactorDayList(Map<Integer, FactorInfo> mapFactorDay) {
        this.mapFactorDay = mapFactorDay;
    }


    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        // The cast is unchecked: the stream returns Object, and the map's generic types cannot be
        // verified at run time.
        this.mapFactorDay = (Map<Integer, FactorInfo>) _is.read((Object) cache_mapFactorDay, 1, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (this.mapFactorDay != null) {
            _os.write(this.mapFactorDay, 1);
        }
        _os.endWrite();
    }
}
