/*
 * Encodes a single-user token query made of a channel ID, an app ID and a GUID at tags 0, 1 and 2.
 * The channel ID is a primitive int, so writeTo always writes tag 0, while the two strings are
 * written only when non-null. readFrom reads all three tags as optional.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 查询用户token信息
 *
 */
public final class QueryTokenReq extends JceStruct{
    static int cache_eCType;

    /**
     * 通道ID
     */
    public int eCType = 0;

    /**
     * 业务ID
     */
    public String sAppId = "";

    /**
     * 全球唯一ID
     */
    public String sGuid = "";

    public QueryTokenReq() {
    }

    public QueryTokenReq(int eCType, String sAppId, String sGuid) {
        this.eCType = eCType;
        this.sAppId = sAppId;
        this.sGuid = sGuid;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceReader _is) {
        _is.beginRead();
        // The current eCType, 0 on a fresh object, is passed as the value argument of the read for
        // tag 0.
        eCType = _is.read(eCType, 0, false);
        sAppId = _is.readString(1, false);
        sGuid = _is.readString(2, false);
        _jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(eCType, 0);
        if (sAppId != null) {
            _os.write(sAppId, 1);
        }
        if (sGuid != null) {
            _os.write(sGuid, 2);
        }
        _os.endWrite();
    }
}
