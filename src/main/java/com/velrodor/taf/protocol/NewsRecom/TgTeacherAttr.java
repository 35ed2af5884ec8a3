/*
 * Carries three string attributes, cid, upId and name, under tags 0, 1 and 2. writeTo writes each
 * one that is not null to a JceBuffer, and readFrom reads all three back as optional strings.
 * Field order and tag numbers must match between the two methods.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 红马甲属性
 */
public final class TgTeacherAttr extends JceStruct {

    /**
     * 主键:cid
     */
    public String cid = "";

    /**
     * 内容：所属老师id
     */
    public String upId = "";

    /**
     * 内容:名称
     */
    public String name = "";

    public TgTeacherAttr() {
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        // Null strings are left out, so a reader sees that tag as absent rather than empty.
        if (null != this.cid) {
            jceOutputStream.writeString(this.cid, 0);
        }
        if (null != this.upId) {
            jceOutputStream.writeString(this.upId, 1);
        }
        if (null != this.name) {
            jceOutputStream.writeString(this.name, 2);
        }
        jceOutputStream.finishWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // Each read is marked not required (false), so a stream that lacks a tag does not fail
        // here.
        this.cid = jceInputStream.readString(0, false);
        this.upId = jceInputStream.readString(1, false);
        this.name = jceInputStream.readString(2, false);
        _jce_double_precision_ = jceInputStream.isDoublePrecision();
    }

    public TgTeacherAttr(String cid, String upId, String name) {
        this.cid = cid;
        this.upId = upId;
        this.name = name;
    }
}
