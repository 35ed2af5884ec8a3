/*
 * Wraps one map from String keys to StkSimpInfo values, encoded as tag 0. readFrom decodes it
 * using a static template, and writeTo skips it when null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class FDragonHeadSniperMsg extends JceStruct {
    /**
     * Holds one placeholder entry that the stream uses as the pattern for key and value types when
     * readFrom decodes the map.
     */
    static Map<String, StkSimpInfo> cache_mapStk = new HashMap<>();
    public Map<String, StkSimpInfo> mapStk = null;

    static {
        cache_mapStk.put("", new StkSimpInfo());
    }

    @Override
    public void readFrom(JceInputStream jceis) {
        jceis.beginRead();
        // The raw Map cast leaves the key and value types unchecked by the compiler, so they rest
        // on the template's entry.
        this.mapStk = (Map) jceis.read((Object) cache_mapStk, 0, false);
        this._jce_double_precision_ = jceis.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceos) {
        jceos.beginWrite(this._jce_double_precision_);
        if (this.mapStk != null) {
            jceos.write(this.mapStk, 0);
        }
        jceos.endWrite();
    }

    public FDragonHeadSniperMsg() {
    }

    public FDragonHeadSniperMsg(Map<String, StkSimpInfo> mapStk) {
        this.mapStk = mapStk;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }
}
