/*
 * Carries four maps keyed by String, at tags 0 to 3, and converts them to and from the tagged
 * form. Unlike the other structs here it has no primitive field, so any tag can be absent on
 * write. The static block fills one prototype per map so the reader gets the key and value types
 * at each level of nesting.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceBuffer;

import java.util.HashMap;
import java.util.Map;

public final class FBlockStormEyeExt extends JceStruct {
    /**
     * This prototype has three levels: String to Integer to a map from String to Integer.
     */
    static Map<String, Map<Integer, Map<String, Integer>>> cache_mapBlkStkLeadNum;
    static Map<String, Map<Integer, Boolean>> cache_mapBlkUnuActNum;
    static Map<String, Map<Integer, Double>> cache_mapBlkChgRatio;
    static Map<String, Map<Integer, Double>> cache_mapBlkMainRatio;
    public Map<String, Map<Integer, Map<String, Integer>>> mapBlkStkLeadNum = null;
    public Map<String, Map<Integer, Boolean>> mapBlkUnuActNum = null;
    public Map<String, Map<Integer, Double>> mapBlkChgRatio = null;
    public Map<String, Map<Integer, Double>> mapBlkMainRatio = null;

    public FBlockStormEyeExt() {
    }

    public FBlockStormEyeExt(Map<String, Map<Integer, Map<String, Integer>>> mapBlkStkLeadNum, Map<String, Map<Integer, Boolean>> mapBlkUnuActNum, Map<String, Map<Integer, Double>> mapBlkChgRatio, Map<String, Map<Integer, Double>> mapBlkMainRatio) {
        this.mapBlkStkLeadNum = mapBlkStkLeadNum;
        this.mapBlkUnuActNum = mapBlkUnuActNum;
        this.mapBlkChgRatio = mapBlkChgRatio;
        this.mapBlkMainRatio = mapBlkMainRatio;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceReader _is) {
        _is.beginRead();
        // The (Object) cast makes Java choose the read overload that takes an Object. The raw
        // (Map) cast on the result is unchecked, so the nested generic types are not verified at
        // runtime.
        this.mapBlkStkLeadNum = (Map) _is.read((Object) cache_mapBlkStkLeadNum, 0, false);
        this.mapBlkUnuActNum = (Map) _is.read((Object) cache_mapBlkUnuActNum, 1, false);
        this.mapBlkChgRatio = (Map) _is.read((Object) cache_mapBlkChgRatio, 2, false);
        this.mapBlkMainRatio = (Map) _is.read((Object) cache_mapBlkMainRatio, 3, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        // If all four maps are null, no field tag is written and only endWrite runs.
        if (this.mapBlkStkLeadNum != null) {
            _os.write(this.mapBlkStkLeadNum, 0);
        }
        if (this.mapBlkUnuActNum != null) {
            _os.write(this.mapBlkUnuActNum, 1);
        }
        if (this.mapBlkChgRatio != null) {
            _os.write(this.mapBlkChgRatio, 2);
        }
        if (this.mapBlkMainRatio != null) {
            _os.write(this.mapBlkMainRatio, 3);
        }
        _os.endWrite();
    }

    // Prototype entries that tell the reader the key and value types of each map
    static {
        cache_mapBlkStkLeadNum = new HashMap();
        // The inner maps are built before the outer ones, so every level holds a real entry that
        // carries its key and value types. The innermost map supplies the String-to-Integer pair.
        HashMap hashMap = new HashMap();
        HashMap hashMap1 = new HashMap();
        hashMap1.put("", 0);
        hashMap.put(0, hashMap1);
        cache_mapBlkStkLeadNum.put("", hashMap);
        cache_mapBlkUnuActNum = new HashMap();
        HashMap hashMap2 = new HashMap();
        // Autoboxing turns 0 and false into an Integer key and a Boolean value, matching the
        // declared types.
        hashMap2.put(0, false);
        cache_mapBlkUnuActNum.put("", hashMap2);
        cache_mapBlkChgRatio = new HashMap();
        HashMap hashMap3 = new HashMap();
        // Double.valueOf supplies the Double value type for mapBlkChgRatio, and mapBlkMainRatio
        // below is built the same way.
        hashMap3.put(0, Double.valueOf(0.0d));
        cache_mapBlkChgRatio.put("", hashMap3);
        cache_mapBlkMainRatio = new HashMap();
        HashMap hashMap4 = new HashMap();
        hashMap4.put(0, Double.valueOf(0.0d));
        cache_mapBlkMainRatio.put("", hashMap4);
    }
}
