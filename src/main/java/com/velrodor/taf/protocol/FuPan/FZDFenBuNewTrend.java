/*
 * Pairs an int array of times (tag 0) with a map from Integer keys to arrays of FZDFenBuNewCurrent
 * (tag 1), serialized as one JCE struct. writeTo leaves out either tag when its field is null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

import java.util.HashMap;
import java.util.Map;

public final class FZDFenBuNewTrend extends JceStruct {

    // 时间
    public int[] vecTime = null;

    /**
     * Each map value is an array of per-bucket distributions, keyed by an Integer.
     */
    public Map<Integer, FZDFenBuNewCurrent[]> mapData = null;

    public FZDFenBuNewTrend() {
    }

    public FZDFenBuNewTrend(int[] vecTime, Map<Integer, FZDFenBuNewCurrent[]> mapData) {
        this.vecTime = vecTime;
        this.mapData = mapData;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        // The static templates give the stream the element and value types to decode. The map
        // result is cast without a check, so the template's value type must stay
        // FZDFenBuNewCurrent[].
        vecTime = _is.read(cacheVecTime, 0, false);
        mapData = (Map<Integer, FZDFenBuNewCurrent[]>) _is.read((Object) cacheMapData, 1, false);
        _jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _buf) {
        _buf.write(_jce_double_precision_);
        // A null field produces no tag at all rather than an empty container.
        if(vecTime != null) {
            _buf.write(vecTime, 0);
        }
        if(mapData != null) {
            _buf.write(mapData, 1);
        }
        _buf.flush();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    /**
     * These templates are static and shared by every instance, so they must never be changed after
     * class initialisation.
     */
    static int[] cacheVecTime;
    static Map<Integer, FZDFenBuNewCurrent[]> cacheMapData;

    static {
        cacheVecTime = new int[1];
        cacheVecTime[0] = 0;
        cacheMapData = new HashMap<>();
        // One entry, built from a default-constructed struct, is enough to show the map's key and
        // value types.
        FZDFenBuNewCurrent[] cacheMapDatavalue = {new FZDFenBuNewCurrent()};
        cacheMapData.put(0, cacheMapDatavalue);
    }
}
