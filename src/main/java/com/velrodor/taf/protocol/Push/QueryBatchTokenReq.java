/*
 * Holds a batch token query made of an app ID, a GUID and a list of channel IDs, serialized under
 * tags 0, 1 and 2. readFrom and writeTo use the same tag numbers, so a new field needs the same
 * tag on both sides. Every tag is read as optional, and writeTo leaves out each field that is
 * null.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 批量查询token信息
 *
 */
public final class QueryBatchTokenReq extends JceStruct{
    /**
     * One-element int sample passed to the reader for tag 2; the decoded array is assigned to
     * vtChans.
     */
    static int[] cache_vtChans = new int[1];

    /**
     * 业务ID
     */
    public String sAppId = "";

    /**
     * 全球唯一ID
     */
    public String sGuid = "";

    /**
     * 通道ID
     */
    public int[] vtChans = null;

    static {
        Integer integer = 0;
        cache_vtChans[0] = integer;
    }

    public QueryBatchTokenReq() {
    }

    public QueryBatchTokenReq(String sAppId, String sGuid, int[] vtChans) {
        this.sAppId = sAppId;
        this.sGuid = sGuid;
        this.vtChans = vtChans;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceReader _is) {
        _is.beginRead();
        sAppId = _is.readString(0, false);
        sGuid = _is.readString(1, false);
        vtChans = _is.read(cache_vtChans, 2, false);
        _jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (sAppId != null) {
            _os.write(sAppId, 0);
        }
        if (sGuid != null) {
            _os.write(sGuid, 1);
        }
        if (vtChans != null) {
            _os.write(vtChans, 2);
        }
        _os.endWrite();
    }
}
