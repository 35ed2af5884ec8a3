/*
 * Wraps the reply to a batch token query: a map from channel ID to QueryTokenInfo, stored under
 * the single tag 0. readFrom decodes it against a one-entry sample map, and writeTo writes it only
 * when mapInfo is not null.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 批量查询token响应
 *
 */
public final class QueryBatchTokenRsp extends JceStruct{
    /**
     * Sample map with the key 0 mapped to a default QueryTokenInfo, given to the reader as the
     * shape of tag 0.
     */
    static Map<Integer, QueryTokenInfo> cache_mapInfo = new HashMap<>();

    /**
     * 查询token信息, key为vtChans的值
     */
    public Map<Integer, QueryTokenInfo> mapInfo = null;

    static {
        Integer integer = 0;
        QueryTokenInfo info = new QueryTokenInfo();
        cache_mapInfo.put(integer, info);
    }

    public QueryBatchTokenRsp() {
    }

    public QueryBatchTokenRsp(Map<Integer, QueryTokenInfo> mapInfo) {
        this.mapInfo = mapInfo;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceReader _is) {
        _is.beginRead();
        // The raw Map cast drops generics, so the reader's result is assigned to Map<Integer,
        // QueryTokenInfo> without a check on its entries.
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
