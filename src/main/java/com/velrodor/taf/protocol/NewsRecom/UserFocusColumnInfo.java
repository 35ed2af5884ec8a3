/*
 * Describes a column for display: id, name, description, message, background image URL and target
 * URL, all strings under tags 0 to 5. writeTo writes each one that is not null, in tag order, and
 * readFrom reads all six back as optional. UserFocusRsp uses this type as the element of its
 * followed-column and recommended-column arrays.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 用户关注专栏信息
 */
public final class UserFocusColumnInfo extends JceStruct {

    /**
     * 专栏的id
     */
    public String columnId = "";

    /**
     * 专栏名称
     */
    public String columnName = "";

    /**
     * 专栏描述
     */
    public String brif = "";

    /**
     * 车头广播信息
     */
    public String message = "";

    /**
     * 专栏大图背景
     */
    public String backgroudUrl = "";

    /**
     * 跳转url
     */
    public String toUrl = "";

    public UserFocusColumnInfo() {
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        // Each null field is skipped on its own, so any subset of tags 0 to 5 can appear in the
        // output.
        if (null != this.columnId) {
            jceOutputStream.writeString(this.columnId, 0);
        }

        if (null != this.columnName) {
            jceOutputStream.writeString(this.columnName, 1);
        }

        if (null != this.brif) {
            jceOutputStream.writeString(this.brif, 2);
        }

        if (null != this.message) {
            jceOutputStream.writeString(this.message, 3);
        }

        if (null != this.backgroudUrl) {
            jceOutputStream.writeString(this.backgroudUrl, 4);
        }

        if (null != this.toUrl) {
            jceOutputStream.writeString(this.toUrl, 5);
        }

        jceOutputStream.finishWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // All six reads are optional, so a partial struct still decodes; the reads follow the same
        // tag order writeTo uses.
        this.columnId = jceInputStream.readString(0, false);
        this.columnName = jceInputStream.readString(1, false);
        this.brif = jceInputStream.readString(2, false);
        this.message = jceInputStream.readString(3, false);
        this.backgroudUrl = jceInputStream.readString(4, false);
        this.toUrl = jceInputStream.readString(5, false);
        _jce_double_precision_ = jceInputStream.isDoublePrecision();
    }

    /**
     * The arguments are stored as given, including nulls, which writeTo then leaves out.
     */
    public UserFocusColumnInfo(String columnId, String columnName, String brif, String message, String backgroudUrl, String toUrl) {
        this.columnId = columnId;
        this.columnName = columnName;
        this.brif = brif;
        this.message = message;
        this.backgroudUrl = backgroudUrl;
        this.toUrl = toUrl;
    }
}
