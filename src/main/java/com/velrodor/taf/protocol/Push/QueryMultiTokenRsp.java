/*
 * Holds the reply to a multi-GUID token query under tag 0: a map from string keys, described as
 * the GUID keys of the request, to QueryTokenInfo. readFrom decodes it against a one-entry sample,
 * and writeTo emits it only when mapInfo is not null.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询多个guid的token响应
 *
 */
public final class QueryMultiTokenRsp extends JceStruct{
    /**
     * One-entry sample map whose empty-string key and default QueryTokenInfo give the reader the
     * template for tag 0.
     */
    static Map<String, QueryTokenInfo> cache_mapInfo = new HashMap<>();

    /**
     * 查询token信息, key为mapGuid中的key
     */
    public Map<String, QueryTokenInfo> mapInfo = null;

    static {
        QueryTokenInfo info = new QueryTokenInfo();
        cache_mapInfo.put("", info);
    }

    public QueryMultiTokenRsp() {
    }

    public QueryMultiTokenRsp(Map<String, QueryTokenInfo> mapInfo) {
        this.mapInfo = mapInfo;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceReader _is) {
        _is.beginRead();
        mapInfo = (Map)_is.read((Object)cache_mapInfo, 0, false);
        _jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (mapInfo != null) {
            _os.write(mapInfo, 0);
        }
        _os.endWrite();
    }
}
