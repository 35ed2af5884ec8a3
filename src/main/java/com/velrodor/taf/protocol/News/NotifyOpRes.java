/*
 * Holds an integer result code and a message string as a tagged record. readFrom fills it from a
 * JceInputStream and writeTo emits it to a JceBuffer, using tag 0 for ret and tag 1 for msg in
 * both directions.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 新闻
 */
public final class NotifyOpRes extends JceStruct {
    public int ret = 0;
    public String msg = "";

    public NotifyOpRes() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Both tags are read as optional, and the current field value is passed in as the fallback
        // for the int tag.
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.msg = jceInputStream.readString(1, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceDisplayer) {
        jceDisplayer.setDoublePrecision(this._jce_double_precision_);
        jceDisplayer.write(this.ret, 0);
        if (this.msg != null) {
            jceDisplayer.write(this.msg, 1);
        }
        jceDisplayer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    public NotifyOpRes(int ret, String msg) {
        this.ret = ret;
        this.msg = msg;
    }
}
