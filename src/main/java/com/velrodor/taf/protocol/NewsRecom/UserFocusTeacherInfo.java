/*
 * Describes a teacher for display: id, name, portrait URL, jump URL, description, follow count, a
 * string array of labels and a special content string, under tags 0 to 7. writeTo skips null
 * strings and a null label array but always writes the count. readFrom reads every tag as optional
 * and uses cache_vLable to type the label array. UserFocusRsp uses this type for both its
 * followed-teacher and recommended-teacher arrays.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 用户关注老师信息
 */
public final class UserFocusTeacherInfo extends JceStruct {
    /**
     * A one-element template, set to "" in the static block, passed to readStringArray for tag 6.
     */
    static String[] cache_vLable = new String[1];

    /**
     * 老师id
     */
    public String teaId = "";

    /**
     * 名称
     */
    public String name = "";

    /**
     * 关注老师的头像url
     */
    public String portraitUrl = "";

    /**
     * 跳转到关注老师主页的url
     */
    public String skipUrl = "";

    /**
     * 人物介绍
     */
    public String brif = "";

    /**
     * 关注数量
     */
    public int focusCount = 0;

    /**
     * 标签，用于显示在页面上
     */
    public String[] vLable = null;

    /**
     * 特殊内容
     */
    public String specialContent = "";

    public UserFocusTeacherInfo() {
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        if (null != this.teaId) {
            jceOutputStream.writeString(this.teaId, 0);
        }

        if (null != this.name) {
            jceOutputStream.writeString(this.name, 1);
        }

        if (null != this.portraitUrl) {
            jceOutputStream.writeString(this.portraitUrl, 2);
        }

        if (null != this.skipUrl) {
            jceOutputStream.writeString(this.skipUrl, 3);
        }

        if (null != this.brif) {
            jceOutputStream.writeString(this.brif, 4);
        }

        // focusCount is written even when it is 0, so tag 5 is always present in the output.
        jceOutputStream.writeInt(this.focusCount, 5);
        if (null != this.vLable) {
            jceOutputStream.writeArray(this.vLable, 6);
        }

        if (null != this.specialContent) {
            jceOutputStream.writeString(this.specialContent, 7);
        }

        jceOutputStream.finishWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.teaId = jceInputStream.readString(0, false);
        this.name = jceInputStream.readString(1, false);
        this.portraitUrl = jceInputStream.readString(2, false);
        this.skipUrl = jceInputStream.readString(3, false);
        this.brif = jceInputStream.readString(4, false);
        this.focusCount = jceInputStream.readInt(this.focusCount, 5, false);
        // The labels come back as a String[] built with cache_vLable as the template; if tag 6 is
        // absent, no exception is raised because the read is optional.
        this.vLable = jceInputStream.readStringArray(cache_vLable, 6, false);
        this.specialContent = jceInputStream.readString(7, false);
        _jce_double_precision_ = jceInputStream.isDoublePrecision();
    }

    public UserFocusTeacherInfo(String teaId, String name, String portraitUrl, String skipUrl, String brif, int focusCount, String[] vLable, String specialContent) {
        this.teaId = teaId;
        this.name = name;
        this.portraitUrl = portraitUrl;
        this.skipUrl = skipUrl;
        this.brif = brif;
        this.focusCount = focusCount;
        this.vLable = vLable;
        this.specialContent = specialContent;
    }

    static {
        // The element must be set before the first readFrom, and class loading runs this block
        // first.
        cache_vLable[0] = "";
    }
}
