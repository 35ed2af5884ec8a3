/*
 * Wraps a single map from Integer keys to arrays of the IC package's SBlockChange, not the FuPan
 * SBlockChange, carried under tag 1. readFrom decodes it with cache_mData as the type sample.
 * writeTo writes the map only when it is non-null, so an instance with a null map encodes no
 * fields at all.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SPushBlockChangeDataNew extends JceStruct {

    public Map<Integer, com.velrodor.taf.protocol.IC.SBlockChange[]> mData = null;

    public SPushBlockChangeDataNew() {
    }

    @Override
    public void readFrom(JceReader reader) {
        reader.begin();
        mData = (Map) reader.read((Object) cache_mData, 1, false);
        this._jce_double_precision_ = reader.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer writer) {
        writer.setDoublePrecision(this._jce_double_precision_);
        if (this.mData != null) {
            writer.write(this.mData, 1);
        }
        writer.end();
    }

    public SPushBlockChangeDataNew(Map<Integer, com.velrodor.taf.protocol.IC.SBlockChange[]> data) {
        this.mData = data;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    static Map<Integer, com.velrodor.taf.protocol.IC.SBlockChange[]> cache_mData;

    static {
        // Built once at class load. Its one entry, key 0 mapped to a one-element array holding a
        // default-constructed IC SBlockChange, gives the reader both the key type and the array
        // element type.
        cache_mData = new HashMap<>();

        Integer key = 0;
        com.velrodor.taf.protocol.IC.SBlockChange[] changes = new com.velrodor.taf.protocol.IC.SBlockChange[1];
        changes[0] = new com.velrodor.taf.protocol.IC.SBlockChange();
        cache_mData.put(key, changes);
    }
}
