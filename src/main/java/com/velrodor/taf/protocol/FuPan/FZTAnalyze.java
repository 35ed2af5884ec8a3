/*
 * Wraps one map from Integer keys to FZTAnalyzeInfo arrays at tag 0. The static template map tells
 * the reader which key and value types to build, and writeTo leaves out the map when it is null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class FZTAnalyze extends JceStruct {
    
    public Map<Integer, FZTAnalyzeInfo[]> mapZTAnalyze = null;

    public FZTAnalyze() {
    }

    public FZTAnalyze(Map<Integer, FZTAnalyzeInfo[]> mapZTAnalyze) {
        this.mapZTAnalyze = mapZTAnalyze;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginStruct();
        // The (Object) cast routes the call to the stream's Object-parameter read. The cast back
        // to the generic Map type is unchecked, so the key and value types depend on the template
        // map.
        this.mapZTAnalyze = (Map<Integer, FZTAnalyzeInfo[]>) _is.read((Object) cache_mapZTAnalyze, 0, false);
        _jce_double_precision_ = _is.endStruct();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginStruct(_jce_double_precision_);
        if (null != mapZTAnalyze) {
            _os.write(mapZTAnalyze, 0);
        }
        _os.endStruct();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    /**
     * Its single entry, key 0 mapped to a one-element array, is filled in by the static block
     * below before any instance can decode.
     */
    static Map<Integer, FZTAnalyzeInfo[]> cache_mapZTAnalyze = new HashMap<Integer, FZTAnalyzeInfo[]>();

    static {
        // The key value is irrelevant; only its Integer type matters to the template.
        Integer temp_cache_mapZTAnalyze_0 = 0;
        cache_mapZTAnalyze.put(temp_cache_mapZTAnalyze_0, new FZTAnalyzeInfo[]{new FZTAnalyzeInfo()});
    }
}
