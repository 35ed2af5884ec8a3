/*
 * Reports a version string, an int load-time value and a string-to-string map of other values at
 * JCE tags 0 to 2. Everything is optional on read. On write the int always goes out, while a null
 * string or map is skipped. The static map is shared by every instance and serves only as a type
 * template.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class ServerMonitorInfo extends JceStruct {
    public String sVersion = "";
    public int nFileDataLoadTime = 0;
    public Map<String, String> mapOther = null;

    static Map<String, String> cache_mapOther = new HashMap<>();

    @Override
    public void display(StringBuilder _os, int iLevel) {}

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        sVersion = _is.read(0, false);
        nFileDataLoadTime = _is.read(nFileDataLoadTime, 1, false);
        // Read through the Object overload with the cache map as the template, then cast back to
        // Map.
        mapOther = (Map)_is.read((Object) cache_mapOther, 2, false);
        _jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (sVersion != null) {
            _os.write(sVersion, 0);
        }
        _os.write(nFileDataLoadTime, 1);
        if (mapOther != null) {
            _os.write(mapOther, 2);
        }
        _os.endWrite();
    }

    public ServerMonitorInfo() {
    }

    public ServerMonitorInfo(String sVersion, int nFileDataLoadTime, Map<String, String> mapOther) {
        this.sVersion = sVersion;
        this.nFileDataLoadTime = nFileDataLoadTime;
        this.mapOther = mapOther;
    }

    static {
        // The single placeholder entry supplies the key and value types for decoding.
        cache_mapOther.put("", "");
    }
}
