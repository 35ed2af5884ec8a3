/*
 * Holds a confirmation reply: an int result at tag 0 and a message at tag 1. Both are written
 * without null checks and read with true as the last argument.
 */
package com.velrodor.taf.protocol.COMMON;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 验证验证码的返回
 */
public final class ConfirmCodeRsp extends JceStruct {
    public int iRet = 0;
    public String sMsg = "";

    public ConfirmCodeRsp() {
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.write(this.iRet, 0);
        jceBuffer.write(this.sMsg, 1);
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // beginRead runs first, and the tags are then read in the same ascending order that
        // writeTo writes them.
        this.iRet = jceInputStream.read(this.iRet, 0, true);
        this.sMsg = jceInputStream.readString(1, true);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    public ConfirmCodeRsp(int iRet, String sMsg) {
        this.iRet = iRet;
        this.sMsg = sMsg;
    }
}
