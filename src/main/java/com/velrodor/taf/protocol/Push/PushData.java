/*
 * Wire form of one pushed item: ids, a message type byte, an opaque payload whose layout depends
 * on that type, a feedback flag, a user type and a message-center id at tags 0 to 5.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 推送数据：vData 按 cMsgType 解码（1 通知，3 命令，5 应用消息）
 */
public final class PushData extends JceStruct implements java.io.Serializable {
    /**
     * Byte-array template that makes tag 2 read as raw bytes.
     */
    static byte[] cache_vData = {0};
    public int iMsgId = 0;
    public byte cMsgType = 0;
    public byte[] vData = null;
    public byte bNeedFeedBack = 0;
    public int iUserType = 0;
    public long lMCMsgID = 0;

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        iMsgId = _is.read(iMsgId, 0, false);
        cMsgType = _is.read(cMsgType, 1, false);
        vData = _is.read(cache_vData, 2, false);
        bNeedFeedBack = _is.read(bNeedFeedBack, 3, false);
        iUserType = _is.read(iUserType, 4, false);
        lMCMsgID = _is.read(lMCMsgID, 5, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(iMsgId, 0);
        _os.write(cMsgType, 1);
        // Only vData is optional when written. A null payload drops tag 2, and every number is
        // still written.
        if (null != vData) {
            _os.write(vData, 2);
        }
        _os.write(bNeedFeedBack, 3);
        _os.write(iUserType, 4);
        _os.write(lMCMsgID, 5);
        _os.endWrite();
    }
}
