/*
 * Returns a result code, a message and a list of Notice entries under tags 0 to 2. The list is
 * decoded through a static sample array that holds one default Notice. writeTo drops the message
 * and the list when they are null.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

//用户消息通知列表返回
public final class NoticeInfoRsp extends JceStruct {
    //错误码
    public int iRet = 0;
    //错误信息
    public String sMsg = "";
    //消息列表
    public Notice[] vNoticeList = null;

    public NoticeInfoRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        jceinputstream.beginRead();
        // Tag 0 is the only read in this class with the required flag set to true; tags 1 and 2
        // are read as optional.
        this.iRet = jceinputstream.read(this.iRet, 0, true);
        this.sMsg = jceinputstream.readString(1, false);
        this.vNoticeList = (Notice[]) jceinputstream.read(cacheVNoticeList, 2, false);
        _jce_double_precision_ = jceinputstream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(_jce_double_precision_);

        buffer.write(this.iRet, 0);

        if (null != this.sMsg) {
            buffer.write(this.sMsg, 1);
        }

        if (null != this.vNoticeList) {
            buffer.write(this.vNoticeList, 2);
        }

        buffer.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public NoticeInfoRsp(int iRet, String sMsg, Notice[] vNoticeList) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.vNoticeList = vNoticeList;
    }

    /**
     * Shared across all instances and passed as the sample for the array read of tag 2.
     */
    static Notice[] cacheVNoticeList = new Notice[1];

    static {
        cacheVNoticeList[0] = new Notice();
    }
}
