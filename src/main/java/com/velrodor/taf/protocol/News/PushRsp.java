/*
 * Reply to a push that holds a result code at tag 0 and an error message at tag 1. readFrom reads
 * both as required, and writeTo writes both unconditionally.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 *  新闻推送返回包
 */
public final class PushRsp extends JceStruct {
    public int ret = 0;
    public String errMsg = "";

    public PushRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.ret = jceInputStream.read(this.ret, 0, true);
        this.errMsg = jceInputStream.readString(1, true);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceDisplayer) {
        jceDisplayer.setDoublePrecision(this._jce_double_precision_);
        jceDisplayer.write(this.ret, 0);
        // errMsg has no null check here, so it must not be left null before writing.
        jceDisplayer.write(this.errMsg, 1);
        jceDisplayer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    public PushRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }
}
