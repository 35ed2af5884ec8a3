/*
 * Returns the outcome of a push send as a result code under tag 0 and a message under tag 1.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 发送推送消息服务返回结果
 */
public final class NotifyProSendRsp extends JceStruct {
    /**
     * 返回结果
     */
    public int iRet = 0;

    //错误消息
    public String sMsg = "";

    public NotifyProSendRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        jceinputstream.beginRead();
        this.iRet = jceinputstream.read(this.iRet, 0, false);
        this.sMsg = jceinputstream.readString(1, false);
        _jce_double_precision_ = jceinputstream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        // The precision stored by readFrom is applied to the buffer before any field is written.
        buffer.setDoublePrecision(_jce_double_precision_);

        // iRet is written on every call, while a null sMsg is left out, in which case the reader
        // finds only tag 0.
        buffer.write(this.iRet, 0);

        if (null != this.sMsg) {
            buffer.write(this.sMsg, 1);
        }

        buffer.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public NotifyProSendRsp(int iRet, String sMsg) {
        this.iRet = iRet;
        this.sMsg = sMsg;
    }
}
