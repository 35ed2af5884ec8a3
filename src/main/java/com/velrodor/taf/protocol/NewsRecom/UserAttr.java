/*
 * Wraps a single int user type under tag 0, written by writeTo and read back by readFrom with the
 * field's current value as its fallback.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 用户属性
 */
public final class UserAttr extends JceStruct {

    /**
     * 用户类型
     */
    public int type = 0;

    public UserAttr() {
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        jceOutputStream.writeInt(this.type, 0);
        jceOutputStream.finishWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // Not required, so an empty struct decodes with type left at 0.
        this.type = jceInputStream.readInt(this.type, 0, false);
        _jce_double_precision_ = jceInputStream.isDoublePrecision();
    }

    public UserAttr(int type) {
        this.type = type;
    }
}
