/*
 * Describes a token query for many GUIDs at once: the app ID at tag 0 and a GUID-to-channel map at
 * tag 1. Both tags are optional when reading, and writeTo omits either one when the field is null.
 * The tags used by readFrom and writeTo must stay in step.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询多个guid的token信息
 *
 */
public final class QueryMultiTokenReq extends JceStruct{
    /**
     * Sample map with an empty-string key and a 0 value, handed to the reader as the template for
     * tag 1.
     */
    static Map<String, Integer> cache_mapGuid = new HashMap<>();

    /**
     * 业务ID
     */
    public String sAppId = "";

    /**
     * guid列表 key-guid, value-通道ID
     */
    public Map<String, Integer> mapGuid = null;

    static {
        Integer integer = 0;
        cache_mapGuid.put("", integer);
    }

    public QueryMultiTokenReq() {
    }

    public QueryMultiTokenReq(String sAppId, Map<String, Integer> mapGuid) {
        this.sAppId = sAppId;
        this.mapGuid = mapGuid;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceReader _is) {
        _is.beginRead();
        sAppId = _is.readString(0, false);
        // The cast goes through raw Map because the generic read returns Object, so the entries
        // are not checked against String and Integer here.
        mapGuid = (Map)_is.read((Object)cache_mapGuid, 1, false);
        _jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (sAppId != null) {
            _os.write(sAppId, 0);
        }
        if (mapGuid != null) {
            _os.write(mapGuid, 1);
        }
        _os.endWrite();
    }
}
