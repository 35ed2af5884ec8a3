/*
 * Holds a user-info reply in the tagged binary form: a required int iRet at tag 0 and an optional
 * Long-to-Boolean map at tag 1.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class UserInfoRWRsp extends JceStruct {

    static Map<Long, Boolean> cache_mapMsgSwitch;

    public int iRet = 0;

    public Map<Long, Boolean> mapMsgSwitch = null;

    public UserInfoRWRsp() {
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        // The required flag on tag 0 means a reply without iRet is rejected by the reader.
        this.iRet = _is.read(this.iRet, 0, true);
        // Decoded against the one-entry prototype built in the static block; writeTo leaves the
        // map out whenever it is null.
        this.mapMsgSwitch = (Map<Long, Boolean>) _is.read((Object) UserInfoRWRsp.cache_mapMsgSwitch, 1, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(this.iRet, 0);
        if (null != this.mapMsgSwitch) {
            _os.write(this.mapMsgSwitch, 1);
        }
        _os.finishWrite();
    }

    public UserInfoRWRsp(final int iRet, final Map<Long, Boolean> mapMsgSwitch) {
        this.iRet = iRet;
        this.mapMsgSwitch = mapMsgSwitch;
    }

    static {
        // The 0L to false entry exists only to give the reader the map's key and value types.
        UserInfoRWRsp.cache_mapMsgSwitch = new HashMap<Long, Boolean>();
        final Long key = 0L;
        final Boolean value = false;
        UserInfoRWRsp.cache_mapMsgSwitch.put(key, value);
    }
}
