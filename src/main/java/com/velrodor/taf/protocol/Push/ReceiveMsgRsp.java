/*
 * Holds the single int result of a receive report at tag 0. writeTo writes it every time and
 * readFrom reads it as optional, and the precision flag copied from the reader is set on the
 * buffer before writing.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 消息接收上报响应
 *
 */
public final class ReceiveMsgRsp extends JceStruct{
    /**
     * 返回结果
     */
    public int iRet = 0;

    public ReceiveMsgRsp() {
    }

    public ReceiveMsgRsp(int iRet) {
        this.iRet = iRet;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceReader _is) {
        _is.beginRead();
        iRet = _is.read(iRet, 0, false);
        _jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(iRet, 0);
        _os.endWrite();
    }
}
