/*
 * Requests a notice list by sending three strings and two int filters under tags 0 to 4. writeTo
 * leaves out null strings but writes both ints on every call. readFrom restores the fields from
 * the same tags.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

//获取消息列表
public final class NoticeInfoReq extends JceStruct {
    public String sGuid = "";
    public String sXua = "";
    public String sUid = "";
    //消息类型
    public int iType = 0;
    //发布位置
    public int iPublishType = 0;

    public NoticeInfoReq() {
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        jceinputstream.beginRead();
        this.sGuid = jceinputstream.readString(0, false);
        this.sXua = jceinputstream.readString(1, false);
        this.sUid = jceinputstream.readString(2, false);
        this.iType = jceinputstream.read(this.iType, 3, false);
        this.iPublishType = jceinputstream.read(this.iPublishType, 4, false);
        // The stream's double-precision setting is stored so that a later writeTo on this object
        // reuses it for its buffer.
        _jce_double_precision_ = jceinputstream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(_jce_double_precision_);

        if (null != this.sGuid) {
            buffer.write(this.sGuid, 0);
        }

        if (null != this.sXua) {
            buffer.write(this.sXua, 1);
        }

        if (null != this.sUid) {
            buffer.write(this.sUid, 2);
        }

        // If all three strings are null, the output holds only tags 3 and 4.
        buffer.write(this.iType, 3);

        buffer.write(this.iPublishType, 4);

        buffer.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public NoticeInfoReq(String sGuid, String sXua, String sUid, int iType, int iPublishType) {
        this.sGuid = sGuid;
        this.sXua = sXua;
        this.sUid = sUid;
        this.iType = iType;
        this.iPublishType = iPublishType;
    }
}
