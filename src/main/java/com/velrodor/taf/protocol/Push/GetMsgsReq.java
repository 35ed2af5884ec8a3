/*
 * Requests the messages of several columns in one call, using a uid, an app id, a map from
 * ColumnType to ColumnMsgInfo, and the account type. Tags 0 to 2 are read with the flag set to
 * true and written with no null check, while tag 3 is read with false. The static cache map holds
 * one default key and one default value, which give read both the key type and the value type.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取相应栏目中的资讯请求
 */
public final class GetMsgsReq extends JceStruct {

    /**
     * 设备号 or 资金账号
     */
    public String sUid = "";

    /**
     * 同基础信息中的sAppid
     */
    public String sAppid = "";

    /**
     * 栏目类型 -信息
     */
    public Map<ColumnType, ColumnMsgInfo> mapColumnInfo = null;

    /**
     * 帐号类型
     */
    public int iUidType = 0;

    public GetMsgsReq() {

    }

    @Override
    public void readFrom(JceInputStream _ios) {
        _ios.beginRead();
        this.sUid = _ios.readString(0, true);
        this.sAppid = _ios.readString(1, true);
        // The cast to Object decides which read overload Java calls. The decoded map is then cast
        // back to the typed Map.
        this.mapColumnInfo = (Map<ColumnType, ColumnMsgInfo>) _ios.read((Object) cache_mapColumnInfo, 2, true);
        this.iUidType = _ios.read(this.iUidType, 3, false);
        _jce_double_precision_ = _ios.endRead();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginWrite(_jce_double_precision_);
        // Unlike the optional tags in the other structs of this package, these three writes have
        // no null guard. This matches the true flag used when reading tags 0 to 2.
        _os.write(this.sUid, 0);
        _os.write(this.sAppid, 1);
        _os.write(this.mapColumnInfo, 2);
        _os.write(this.iUidType, 3);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    /**
     * Parameters follow tag order 0 through 3, and the map is stored as the reference passed in.
     */
    public GetMsgsReq(String sUid, String sAppid, Map<ColumnType, ColumnMsgInfo> mapColumnInfo, int iUidType) {
        this.sUid = sUid;
        this.sAppid = sAppid;
        this.mapColumnInfo = mapColumnInfo;
        this.iUidType = iUidType;
    }

    /**
     * A static HashMap keyed by ColumnType, which relies on ColumnType as a hash key. Its only
     * entry pairs a default ColumnType with a default ColumnMsgInfo.
     */
    static Map<ColumnType, ColumnMsgInfo> cache_mapColumnInfo = new HashMap<ColumnType, ColumnMsgInfo>();

    static {
        ColumnType lk0 = new ColumnType();
        cache_mapColumnInfo.put(lk0, new ColumnMsgInfo());
    }
}
