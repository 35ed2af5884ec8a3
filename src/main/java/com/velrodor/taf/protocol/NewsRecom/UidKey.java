/*
 * Holds the key of the UID table: a prefix that starts as "U_" and an id, under tags 0 and 1.
 * writeTo skips whichever is null, and readFrom reads both back as optional strings.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * UID表的主键
 */
public final class UidKey extends JceStruct {

    /**
     * 主键：固定前缀：U_
     */
    public String prefix = "U_";

    /**
     * 主键：UID
     */
    public String id = "";

    public UidKey() {
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        // Because a null prefix is not written, a key built with a null prefix serializes with
        // only tag 1.
        if (null != this.prefix) {
            jceOutputStream.writeString(this.prefix, 0);
        }
        if (null != this.id) {
            jceOutputStream.writeString(this.id, 1);
        }
        jceOutputStream.finishWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.prefix = jceInputStream.readString(0, false);
        this.id = jceInputStream.readString(1, false);
        _jce_double_precision_ = jceInputStream.isDoublePrecision();
    }

    public UidKey(String prefix, String id) {
        this.prefix = prefix;
        this.id = id;
    }
}
