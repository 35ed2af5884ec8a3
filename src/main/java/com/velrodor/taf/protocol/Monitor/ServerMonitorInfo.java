/*
 * Serializes a version string, an int load time and a string-to-string map under tags 0, 1 and 2.
 * Both reference fields are optional: writeTo skips either one when it is null, and readFrom reads
 * every tag as not required.
 */
package com.velrodor.taf.protocol.Monitor;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class ServerMonitorInfo extends JceStruct {
    /**
     * Shared by all instances and passed to read in place of mapOther. A map's generic types are
     * erased at run time, so the single entry added in the static block is what gives this map a
     * sample key and a sample value.
     */
    static Map<String, String> cache_mapOther = new HashMap<>();

    public String sVersion = "";
    public int nFileDataLoadTime = 0;
    public Map<String, String> mapOther = null;

    public ServerMonitorInfo() {
    }

    public ServerMonitorInfo(String sVersion, int nFileDataLoadTime, Map<String, String> mapOther) {
        this.sVersion = sVersion;
        this.nFileDataLoadTime = nFileDataLoadTime;
        this.mapOther = mapOther;
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.readStructBegin();
        sVersion = input.read(0, false);
        nFileDataLoadTime = input.read(nFileDataLoadTime, 1, false);
        mapOther = (Map) input.read((Object) cache_mapOther, 2, false);
        _jce_double_precision_ = input.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.writeDoublePrecision(_jce_double_precision_);
        if (null != sVersion) {
            buffer.write(sVersion, 0);
        }
        buffer.write(nFileDataLoadTime, 1);
        if (null != mapOther) {
            buffer.write(mapOther, 2);
        }
        buffer.writeStructEnd();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    static {
        cache_mapOther.put("", "");
    }
}
