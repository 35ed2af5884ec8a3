/*
 * Carries a push message made of an optional Header struct, two category ids, and subject, content
 * and extra strings, under tags 0 to 5. writeTo leaves out the header and any string that is null
 * but writes both ints on every call. readFrom decodes the header using a shared static Header as
 * its type sample, and decodes the ints and strings with their own read calls.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NotifyProSendReq extends JceStruct {
    public Header header = null;

    /**
     * 大种类
     */
    public int iCategoryId = 0;

    /**
     * 小种类
     */
    public int iSubCategoryId = 0;

    /**
     * 消息标题
     */
    public String sSubJect = "";

    /**
     * 消息内容
     */
    public String sContent = "";

    /**
     * 消息附带内容
     */
    public String sExt = "";

    public NotifyProSendReq() {
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        jceinputstream.beginRead();
        // The Header is nested as a struct under tag 0, and the cast recovers its class from the
        // wider type that the struct read returns.
        this.header = (Header) jceinputstream.read(cacheHeader, 0, false);
        this.iCategoryId = jceinputstream.read(this.iCategoryId, 1, false);
        this.iSubCategoryId = jceinputstream.read(this.iSubCategoryId, 2, false);
        this.sSubJect = jceinputstream.readString(3, false);
        this.sContent = jceinputstream.readString(4, false);
        this.sExt = jceinputstream.readString(5, false);
        _jce_double_precision_ = jceinputstream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(_jce_double_precision_);

        if (null != this.header) {
            buffer.write(this.header, 0);
        }

        buffer.write(this.iCategoryId, 1);

        buffer.write(this.iSubCategoryId, 2);

        if (null != this.sSubJect) {
            buffer.write(this.sSubJect, 3);
        }

        if (null != this.sContent) {
            buffer.write(this.sContent, 4);
        }

        if (null != this.sExt) {
            buffer.write(this.sExt, 5);
        }

        buffer.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public NotifyProSendReq(Header header, int iCategoryId, int iSubCategoryId, String sSubJect, String sContent, String sExt) {
        this.header = header;
        this.iCategoryId = iCategoryId;
        this.iSubCategoryId = iSubCategoryId;
        this.sSubJect = sSubJect;
        this.sContent = sContent;
        this.sExt = sExt;
    }

    /**
     * A single Header shared by all instances, created when the class is initialised and passed
     * only to the tag 0 read.
     */
    static Header cacheHeader = new Header();
}
