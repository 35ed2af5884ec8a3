/*
 * Wire form of the unread-count request: the user id, id type and app id at tags 0 to 2, then the
 * column types to count as an array at tag 3.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 未读消息数请求
 */
public final class GetUnreadMsgReq extends JceStruct {
    /**
     * Prototype array that tells the reader to build ColumnType elements for tag 3.
     */
    static ColumnType[] cache_vColumnType = {new ColumnType()};
    public String sUid = "";
    public int iUidType = 0;
    public String sAppid = "";
    public ColumnType[] vColumnType = null;

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        sUid = _is.readString(0, false);
        iUidType = _is.read(iUidType, 1, false);
        sAppid = _is.readString(2, false);
        vColumnType = (ColumnType[]) _is.read(cache_vColumnType, 3, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (null != sUid) {
            _os.write(sUid, 0);
        }
        _os.write(iUidType, 1);
        if (null != sAppid) {
            _os.write(sAppid, 2);
        }
        // A null column array is left out entirely, so the reader sees tag 3 as absent rather than
        // as an empty array.
        if (null != vColumnType) {
            _os.write(vColumnType, 3);
        }
        _os.endWrite();
    }
}
