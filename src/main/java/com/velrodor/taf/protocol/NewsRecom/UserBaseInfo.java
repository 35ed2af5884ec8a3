/*
 * Basic user info: guid and xua, three optional strings, and a string-to-string map of extra data,
 * under tags 0 to 5. writeTo writes guid and xua unconditionally and skips the other fields when
 * they are null. readFrom treats tags 0 and 1 as required and the rest as optional, using
 * cache_exData to type the map.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户基本信息
 */
public final class UserBaseInfo extends JceStruct {
    /**
     * A template map whose single "" -> "" entry tells readObject that tag 5 has String keys and
     * String values.
     */
    static Map<String, String> cache_exData = new HashMap();

    /**
     * 包含标准GUID
     */
    public String guid = "";

    /**
     * XUA
     */
    public String xua = "";

    /**
     * 可选字段：IMEI
     */
    public String imei = "";

    /**
     * 可选字段：硬件MAC
     */
    public String mac = "";

    /**
     * 可选字段
     */
    public String upId = "";

    /**
     * 可选字段：扩展字段，map<key,value>
     */
    public Map<String, String> exData = null;

    static {
        cache_exData.put("", "");
    }

    public UserBaseInfo() {
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        // Unlike the later fields, guid and xua have no null check here, which matches readFrom
        // requiring tags 0 and 1.
        jceOutputStream.writeString(this.guid, 0);
        jceOutputStream.writeString(this.xua, 1);
        if (null != this.imei) {
            jceOutputStream.writeString(this.imei, 2);
        }

        if (null != this.mac) {
            jceOutputStream.writeString(this.mac, 3);
        }

        if (null != this.upId) {
            jceOutputStream.writeString(this.upId, 4);
        }

        if (null != this.exData) {
            jceOutputStream.writeMap(this.exData, 5);
        }

        jceOutputStream.finishWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // Passing true marks tags 0 and 1 as required for this struct, while tags 2 to 5 may be
        // absent.
        this.guid = jceInputStream.readString(0, true);
        this.xua = jceInputStream.readString(1, true);
        this.imei = jceInputStream.readString(2, false);
        this.mac = jceInputStream.readString(3, false);
        this.upId = jceInputStream.readString(4, false);
        // The result is cast to a raw Map; its element types come from the cache_exData template.
        this.exData = (Map)jceInputStream.readObject((Object) cache_exData, 5, false);
        _jce_double_precision_ = jceInputStream.isDoublePrecision();
    }

    public UserBaseInfo(String guid, String xua, String imei, String mac, String upId, Map<String, String> exData) {
        this.guid = guid;
        this.xua = xua;
        this.imei = imei;
        this.mac = mac;
        this.upId = upId;
        this.exData = exData;
    }
}
