/*
 * Wire form of the push heartbeat request: the device guid bytes, client strings and accounts, a
 * status and three request bytes, and the feedback entries at tags 0 to 8. Fields are read and
 * written in tag order, and the order must match the peer.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 推送心跳请求
 */
public final class PushReq extends JceStruct {
    /**
     * Templates telling the reader that tag 0 is raw bytes and that tag 8 is an array of
     * FeedBackInfo.
     */
    static byte[] cache_vGuid = {0};
    static FeedBackInfo[] cache_vFeedBackInfo = {new FeedBackInfo()};
    public byte[] vGuid = null;
    public String sXua = "";
    public String sUid = "";
    public String sFundAccount = "";
    public int iStatus = 0;
    public byte cNetType = 0;
    public byte cReqFlag = 0;
    public byte cReqId = 0;
    public FeedBackInfo[] vFeedBackInfo = null;

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        vGuid = _is.read(cache_vGuid, 0, false);
        sXua = _is.readString(1, false);
        sUid = _is.readString(2, false);
        sFundAccount = _is.readString(3, false);
        iStatus = _is.read(iStatus, 4, false);
        cNetType = _is.read(cNetType, 5, false);
        cReqFlag = _is.read(cReqFlag, 6, false);
        cReqId = _is.read(cReqId, 7, false);
        vFeedBackInfo = (FeedBackInfo[]) _is.read(cache_vFeedBackInfo, 8, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // Null arrays and strings are skipped, so an unset guid or feedback list is absent on the
        // wire rather than empty.
        if (null != vGuid) {
            _os.write(vGuid, 0);
        }
        if (null != sXua) {
            _os.write(sXua, 1);
        }
        if (null != sUid) {
            _os.write(sUid, 2);
        }
        if (null != sFundAccount) {
            _os.write(sFundAccount, 3);
        }
        // The int and byte fields at tags 4 to 7 are always written, zero included.
        _os.write(iStatus, 4);
        _os.write(cNetType, 5);
        _os.write(cReqFlag, 6);
        _os.write(cReqId, 7);
        if (null != vFeedBackInfo) {
            _os.write(vFeedBackInfo, 8);
        }
        _os.endWrite();
    }
}
