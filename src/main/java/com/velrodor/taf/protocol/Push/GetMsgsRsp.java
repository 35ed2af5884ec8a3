/*
 * Returns messages grouped by column: an error number, an error message and a map from ColumnType
 * to arrays of MsgInfo. Only the error number at tag 0 is read with the flag true. The message and
 * the map are read with false, and writeTo skips them when null. The static cache map, whose one
 * entry is a default ColumnType and a one-element MsgInfo array, gives read the key, array and
 * element types for tag 2.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取相应栏目中的资讯返回
 */
public final class GetMsgsRsp extends JceStruct {

    /**
     * 返回码
     */
    public int iErrorNo = 0;

    /**
     * 错误信息
     */
    public String sErrorMsg = "";

    /**
     * 资讯详情
     */
    public Map<ColumnType, MsgInfo[]> mapColumn2MsgInfos = null;

    public GetMsgsRsp() {

    }

    @Override
    public void readFrom(JceInputStream _ios) {
        _ios.beginRead();
        // Tag 0 is the only tag read with true in this struct, and writeTo emits it on every call,
        // so every encoded reply carries it.
        this.iErrorNo = _ios.read(this.iErrorNo, 0, true);
        this.sErrorMsg = _ios.readString(1, false);
        // The cache map is cast to Object to pick the read overload, and the decoded map is cast
        // back to Map<ColumnType, MsgInfo[]>.
        this.mapColumn2MsgInfos = (Map<ColumnType, MsgInfo[]>) _ios.read((Object) cache_mapColumn2MsgInfos, 2, false);
        _jce_double_precision_ = _ios.endRead();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginWrite(_jce_double_precision_);
        _os.write(this.iErrorNo, 0);
        if (null != this.sErrorMsg) {
            _os.write(this.sErrorMsg, 1);
        }
        // A null map omits tag 2, while an empty map is non-null and is still written.
        if (null != this.mapColumn2MsgInfos) {
            _os.write(this.mapColumn2MsgInfos, 2);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    /**
     * Parameters follow tag order 0 through 2, and the map is kept as the reference given.
     */
    public GetMsgsRsp(int iErrorNo, String sErrorMsg, Map<ColumnType, MsgInfo[]> mapColumn2MsgInfos) {
        this.iErrorNo = iErrorNo;
        this.sErrorMsg = sErrorMsg;
        this.mapColumn2MsgInfos = mapColumn2MsgInfos;
    }

    static Map<ColumnType, MsgInfo[]> cache_mapColumn2MsgInfos = new HashMap<ColumnType, MsgInfo[]>();

    static {
        ColumnType lk0 = new ColumnType();
        // The value needs an array holding one real element so that both the array type and the
        // MsgInfo element type are present in the template.
        MsgInfo[] lv0 = new MsgInfo[1];
        lv0[0] = new MsgInfo();
        cache_mapColumn2MsgInfos.put(lk0, lv0);
    }
}
