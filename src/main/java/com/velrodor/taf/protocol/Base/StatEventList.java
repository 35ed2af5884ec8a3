/*
 * Statistics report body sent by ReportClient.report: GUID bytes, terminal id, token, user id and
 * a two-level map of events, encoded with JCE tags 0 to 4. GUID, terminal id and token are
 * required on read and always written; uid and the map are optional. The static cache values are
 * templates the stream uses to learn the nested map's key and value types.
 */
package com.velrodor.taf.protocol.Base;

import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 属性上报请求参数结构
 *
 */
public final class StatEventList extends JceStruct {

    /**
     * 用户全局唯一标识 guid
     */
    public byte[] vGuid = null;
    /**
     * 全局唯一终端标识
     */
    public String sXua = "";
    /**
     * 用户Token
     */
    public String sToken = "";
    /**
     * 用户ID
     */
    public String uid = "";
    static byte[] cache_vGuid = new byte[1];
    static Map<String, Map<String, StatEvent>> cache_mapEvents;

    /**
     * 事件集合
     */
    public Map<String, Map<String, StatEvent>> mapEvents = null;

    static {
        cache_vGuid[0] = 0;
        // The template needs one entry at each level so the nested String-to-StatEvent map type
        // can be seen when decoding tag 4.
        cache_mapEvents = new HashMap<String, Map<String, StatEvent>>();
        Map<String, StatEvent> eventMap = new HashMap<String, StatEvent>();
        eventMap.put("", new StatEvent());
        cache_mapEvents.put("", eventMap);
    }

    public StatEventList() {
    }

    public StatEventList(byte[] vGuid, String sXua, String sToken, String uid, Map<String, Map<String, StatEvent>> mapEvents) {
        this.vGuid = vGuid;
        this.sXua = sXua;
        this.sToken = sToken;
        this.uid = uid;
        this.mapEvents = mapEvents;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(com.velrodor.taf.wup.jce.JceInputStream _is) {
        _is.beginRead();
        vGuid = _is.read(cache_vGuid, 0, true);
        sXua = _is.readString(1, true);
        sToken = _is.readString(2, true);
        uid = _is.readString(3, false);
        // The cast to Object selects the read overload that takes Object, and the unchecked cast
        // restores the nested map type.
        mapEvents = (Map<String, Map<String, StatEvent>>) (_is.read((Object) cache_mapEvents, 4, false));
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(com.velrodor.taf.wup.jce.JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // vGuid, sXua and sToken are written with no null check, matching their required status in
        // readFrom.
        _os.write(vGuid, 0);
        _os.write(sXua, 1);
        _os.write(sToken, 2);
        if (null != uid) {
            _os.write(uid, 3);
        }
        if (null != mapEvents) {
            _os.write(mapEvents, 4);
        }
        _os.endWrite();
    }
}
