/*
 * Wire form of one message-center message: three numeric ids at tags 0 to 2, followed by the
 * title, digest and content strings at tags 3 to 5.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 消息中心的一条消息
 */
public final class MsgInfo extends JceStruct {
    public long lMsgID = 0;
    public int iPushMsgID = 0;
    public long lSeqID = 0;
    public String sTitle = "";
    public String sDigest = "";
    public String sContent = "";

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        lMsgID = _is.read(lMsgID, 0, false);
        iPushMsgID = _is.read(iPushMsgID, 1, false);
        lSeqID = _is.read(lSeqID, 2, false);
        sTitle = _is.readString(3, false);
        sDigest = _is.readString(4, false);
        sContent = _is.readString(5, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // Numeric fields are written even when zero, so anything this class encodes always carries
        // tags 0 to 2.
        _os.write(lMsgID, 0);
        _os.write(iPushMsgID, 1);
        _os.write(lSeqID, 2);
        // Only the strings are optional when written: a null string drops its tag, and a reader
        // that is given a default keeps that default.
        if (null != sTitle) {
            _os.write(sTitle, 3);
        }
        if (null != sDigest) {
            _os.write(sDigest, 4);
        }
        if (null != sContent) {
            _os.write(sContent, 5);
        }
        _os.endWrite();
    }
}
