/*
 * Holds six tagged fields for a user-info call: the sUid and sAppId strings, the isWrite flag and
 * the eUserInfoType int at tags 0 to 3, which must be present when read, then an optional map from
 * long keys to boolean flags at tag 4 and an optional eUidType at tag 5.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class UserInfoRWReq extends JceStruct {

    static Map<Long, Boolean> cache_mapMsgSwitch;
    static int cache_eUserInfoType;
    static int cache_eUidType;

    public String sUid = "";

    public String sAppId = "";

    public boolean isWrite = false;

    public int eUserInfoType = 0;

    public Map<Long, Boolean> mapMsgSwitch = null;

    public int eUidType = 0;

    public UserInfoRWReq() {
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        // Tags 0 to 3 are read with the required flag set, so the reader treats a stream that
        // lacks any of them as an error rather than filling in defaults.
        this.sUid = _is.read(0, true);
        this.sAppId = _is.read(1, true);
        this.isWrite = _is.read(this.isWrite, 2, true);
        this.eUserInfoType = _is.read(this.eUserInfoType, 3, true);
        // The prototype map holds one entry, 0L to false, so the reader knows the key and value
        // types; the unchecked cast to Map<Long, Boolean> relies on that.
        this.mapMsgSwitch = (Map<Long, Boolean>) _is.read((Object) UserInfoRWReq.cache_mapMsgSwitch, 4, false);
        this.eUidType = _is.read(this.eUidType, 5, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(this.sUid, 0);
        _os.write(this.sAppId, 1);
        _os.write(this.isWrite, 2);
        _os.write(this.eUserInfoType, 3);
        // Only the map is null-checked; the other five fields are written every time, and eUidType
        // is written even though it is optional on read.
        if (null != this.mapMsgSwitch) {
            _os.write(this.mapMsgSwitch, 4);
        }
        _os.write(this.eUidType, 5);
        _os.finishWrite();
    }

    public UserInfoRWReq(final String sUid, final String sAppId, final boolean isWrite, final int eUserInfoType, final Map<Long, Boolean> mapMsgSwitch, final int eUidType) {
        this.sUid = sUid;
        this.sAppId = sAppId;
        this.isWrite = isWrite;
        this.eUserInfoType = eUserInfoType;
        this.mapMsgSwitch = mapMsgSwitch;
        this.eUidType = eUidType;
    }

    static {
        // The single 0L to false entry serves only to give the reader the map's key and value
        // types.
        UserInfoRWReq.cache_mapMsgSwitch = new HashMap<Long, Boolean>();
        final Long key = 0L;
        final Boolean value = false;
        UserInfoRWReq.cache_mapMsgSwitch.put(key, value);
        UserInfoRWReq.cache_eUidType = 0;
    }
}
