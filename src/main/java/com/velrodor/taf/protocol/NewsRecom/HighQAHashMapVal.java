/*
 * Encodes a map from strings to string arrays at tag 0 and decodes it back; the map starts as null
 * and is written only when non-null.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class HighQAHashMapVal extends JceStruct {
    // Sample entry that tells the reader the key and value types of the map.
    static Map<String, String[]> cache_highQas = new HashMap<>();
    public Map<String, String[]> highQas;

    static {
        // Filled in the static initializer, which runs once when the class loads, and so before
        // any readFrom can use the sample.
        cache_highQas.put("", new String[]{""});
    }

    public HighQAHashMapVal() {
        this.highQas = null;
    }

    public HighQAHashMapVal(Map<String, String[]> highQas) {
        this.highQas = null;
        this.highQas = highQas;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // The reader's result is cast to a raw Map, so its key and value types are not checked
        // here.
        this.highQas = (Map)_is.read((Object)cache_highQas, 0, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        if (this.highQas != null) {
            _os.write(this.highQas, 0);
        }

        _os.endWrite();
    }
}
