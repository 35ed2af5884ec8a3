/*
 * Reports that a message reached a list of users: the GUID array at tag 0, the app ID at tag 1 and
 * the message ID at tag 2. All tags are read as optional. writeTo skips a null array or app ID but
 * always writes iMsgId, since it is a primitive.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 消息接收上报请求
 *
 */
public final class ReceiveMsgReq extends JceStruct{
    /**
     * One-element String sample, set to an empty string in the static block, handed to the reader
     * as the template for tag 0.
     */
    static String[] cache_vGuids = new String[1];

    /**
     * 接收消息的用户
     */
    public String[] vGuids = null;

    /**
     * 业务ID
     */
    public String sAppid = "";

    /**
     * 消息ID
     */
    public int iMsgId = 0;

    static {
        cache_vGuids[0] = "";
    }

    public ReceiveMsgReq() {
    }

    public ReceiveMsgReq(String[] vGuids, String sAppid, int iMsgId) {
        this.vGuids = vGuids;
        this.sAppid = sAppid;
        this.iMsgId = iMsgId;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceReader _is) {
        _is.beginRead();
        vGuids = _is.read(cache_vGuids, 0, false);
        sAppid = _is.readString(1, false);
        iMsgId = _is.read(iMsgId, 2, false);
        _jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (vGuids != null) {
            _os.write(vGuids, 0);
        }
        if (sAppid != null) {
            _os.write(sAppid, 1);
        }
        // iMsgId is written even when it is 0, so tag 2 is present in every encoded request.
        _os.write(iMsgId, 2);
        _os.endWrite();
    }
}
