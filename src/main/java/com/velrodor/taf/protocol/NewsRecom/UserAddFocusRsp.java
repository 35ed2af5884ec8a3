/*
 * Reply with an int return code and a message, under tags 0 and 1. writeTo always writes the code
 * but skips a null message, and readFrom restores both as optional.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 保存关注
 */
public final class UserAddFocusRsp extends JceStruct {

    /**
     * 返回码
     */
    public int iRet = 0;

    /**
     * 返回消息
     */
    public String message = "";

    public UserAddFocusRsp() {
    }

    public UserAddFocusRsp(int iRet, String message) {
        this.iRet = iRet;
        this.message = message;
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        jceOutputStream.writeInt(this.iRet, 0);
        if (null != this.message) {
            jceOutputStream.writeString(this.message, 1);
        }
        jceOutputStream.finishWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // An absent tag 0 leaves iRet at its current value, which is 0 on a new instance.
        this.iRet = jceInputStream.readInt(this.iRet, 0, false);
        this.message = jceInputStream.readString(1, false);
        _jce_double_precision_ = jceInputStream.isDoublePrecision();
    }
}
