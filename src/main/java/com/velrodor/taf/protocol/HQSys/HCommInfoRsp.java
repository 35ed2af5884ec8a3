/*
 * Returns a two-level map, from string keys to string-to-string maps, under tag 0. The static
 * block seeds cache_mapCommInfo with one entry that maps an empty key to a one-entry map, which
 * gives readFrom a sample of both the key type and the value type. writeTo writes the whole map
 * only when mapCommInfo is non-null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class HCommInfoRsp extends JceStruct {
    static Map<String, Map<String, String>> cache_mapCommInfo = new HashMap<>();

    public Map<String, Map<String, String>> mapCommInfo = null;

    static {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("", "");
        cache_mapCommInfo.put("", hashMap);
    }

    public HCommInfoRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Casting the cache to Object selects the generic read overload, and its raw Map result is
        // cast back to the declared nested map type.
        this.mapCommInfo = (Map) jceInputStream.read((Object) cache_mapCommInfo, 0, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        if (this.mapCommInfo != null) {
            jceOutputStream.write(this.mapCommInfo, 0);
        }
        jceOutputStream.endWrite();
    }

    public HCommInfoRsp(Map<String, Map<String, String>> mapCommInfo) {
        this.mapCommInfo = mapCommInfo;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
