/*
 * Represents one notice, encoded under tags 0 to 7: three int codes, start and end time strings, a
 * title, body text and a long publish time. It is the element type of the list in NoticeInfoRsp,
 * whose static sample holds a default Notice. writeTo writes the three ints and the long on every
 * call and skips any string that is null. readFrom reads the same tags in the same order.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

//消息实体
public final class Notice extends JceStruct {
    //应用名
    public int iAppName = 0;
    //消息类型
    public int iType = 0;
    //发布位置
    public int iPublishType = 0;
    //开始时间
    public String sStartTime = "";
    //结束时间
    public String sEndTime = "";
    //标题
    public String sTitle = "";
    //消息内容
    public String sContext = "";
    //发布时间
    public long iPublishTime = 0;

    public Notice() {
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        jceinputstream.beginRead();
        this.iAppName = jceinputstream.read(this.iAppName, 0, false);
        this.iType = jceinputstream.read(this.iType, 1, false);
        this.iPublishType = jceinputstream.read(this.iPublishType, 2, false);
        this.sStartTime = jceinputstream.readString(3, false);
        this.sEndTime = jceinputstream.readString(4, false);
        this.sTitle = jceinputstream.readString(5, false);
        this.sContext = jceinputstream.readString(6, false);
        // Because the field passed in is a long, Java picks the long overload of read, so tag 7 is
        // returned as a long and not narrowed to an int.
        this.iPublishTime = jceinputstream.read(this.iPublishTime, 7, false);
        _jce_double_precision_ = jceinputstream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(_jce_double_precision_);

        buffer.write(this.iAppName, 0);

        buffer.write(this.iType, 1);

        buffer.write(this.iPublishType, 2);

        if (null != this.sStartTime) {
            buffer.write(this.sStartTime, 3);
        }

        if (null != this.sEndTime) {
            buffer.write(this.sEndTime, 4);
        }

        if (null != this.sTitle) {
            buffer.write(this.sTitle, 5);
        }

        if (null != this.sContext) {
            buffer.write(this.sContext, 6);
        }

        buffer.write(this.iPublishTime, 7);

        buffer.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    /**
     * iPublishTime is a long both here and in the field, so an int argument is widened without any
     * warning.
     */
    public Notice(int iAppName, int iType, int iPublishType, String sStartTime, String sEndTime, String sTitle, String sContext, long iPublishTime) {
        this.iAppName = iAppName;
        this.iType = iType;
        this.iPublishType = iPublishType;
        this.sStartTime = sStartTime;
        this.sEndTime = sEndTime;
        this.sTitle = sTitle;
        this.sContext = sContext;
        this.iPublishTime = iPublishTime;
    }
}
