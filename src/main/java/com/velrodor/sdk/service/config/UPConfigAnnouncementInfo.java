/*
 * Holds one announcement and converts it to and from the tagged binary form of the JceStruct base
 * class. readFrom and writeTo use the same tag numbers 1 to 7 for the same fields, so a tag
 * changed in one must be changed in the other. UPConfigAnnouncementList decodes its entries by
 * handing a blank instance of this class to the stream, and relies on the no-argument constructor
 * for that.
 */
package com.velrodor.sdk.service.config;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 公告信息
 */
public final class UPConfigAnnouncementInfo extends JceStruct {

    /**
     * 公告类型
     */
    public int type;
    /**
     * 显示类型
     */
    public int showType;
    /**
     * 公告标题
     */
    public String title;
    /**
     * 公告内容
     */
    public String content;
    /**
     * 公告更新时间
     */
    public long time;
    /**
     * 公告开始时间
     */
    public String startTime;
    /**
     * 公告结束时间
     */
    public String endTime;

    public UPConfigAnnouncementInfo() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the field's current value as its first argument, so Java picks the read
        // overload for that field's type: int, String or long.
        this.type = jceInputStream.read(this.type, 1, false);
        this.showType = jceInputStream.read(this.showType, 2, false);
        this.title = jceInputStream.read(this.title, 3, false);
        this.content = jceInputStream.read(this.content, 4, false);
        this.time = jceInputStream.read(this.time, 5, false);
        this.startTime = jceInputStream.read(this.startTime, 6, false);
        this.endTime = jceInputStream.read(this.endTime, 7, false);
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        // The int and long fields are written every time, while each String is written only when
        // non-null; a null title therefore leaves no tag 3 in the output at all.
        jceBuffer.write(this.type, 1);
        jceBuffer.write(this.showType, 2);
        if (this.title != null) {
            jceBuffer.write(this.title, 3);
        }
        if (this.content != null) {
            jceBuffer.write(this.content, 4);
        }
        jceBuffer.write(this.time, 5);
        if (this.startTime != null) {
            jceBuffer.write(this.startTime, 6);
        }
        if (this.endTime != null) {
            jceBuffer.write(this.endTime, 7);
        }
    }

    public UPConfigAnnouncementInfo(int type, int showType, String title, String content, long time, String startTime, String endTime) {
        this.type = type;
        this.showType = showType;
        this.title = title;
        this.content = content;
        this.time = time;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }
}
