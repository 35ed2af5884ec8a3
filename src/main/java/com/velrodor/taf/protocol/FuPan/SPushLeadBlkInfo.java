/*
 * Wraps a single map from Integer keys to arrays of the IC package's SLeadBlkInfo, not the FuPan
 * SLeadBlkInfo, under tag 1. readFrom decodes it with cache_mData as the type sample. writeTo
 * emits the map only when non-null, so a null map produces an encoding with no fields.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SPushLeadBlkInfo extends JceStruct {

    public Map<Integer, com.velrodor.taf.protocol.IC.SLeadBlkInfo[]> mData = null;

    public SPushLeadBlkInfo() {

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

    public SPushLeadBlkInfo(Map<Integer, com.velrodor.taf.protocol.IC.SLeadBlkInfo[]> data) {
        this.mData = data;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    static Map<Integer, com.velrodor.taf.protocol.IC.SLeadBlkInfo[]> cache_mData;

    static {
        // Filled once at class load with key 0 mapped to a one-element array of a default IC
        // SLeadBlkInfo. This supplies both the key type and the element type when readFrom decodes
        // tag 1.
        cache_mData = new HashMap<>();

        Integer key = 0;
        com.velrodor.taf.protocol.IC.SLeadBlkInfo[] infos = new com.velrodor.taf.protocol.IC.SLeadBlkInfo[1];
        infos[0] = new com.velrodor.taf.protocol.IC.SLeadBlkInfo();
        cache_mData.put(key, infos);
    }
}
