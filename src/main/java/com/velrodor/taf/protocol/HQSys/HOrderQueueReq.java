/*
 * Carries one request's header, code and push flag, and converts them to and from the tagged Jce
 * binary form. writeTo emits tags 0 to 2 and readFrom reads the same tags, so a tag number changed
 * in one method must change in the other. The inherited precision field is copied from the stream
 * on read and applied to the buffer on write.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 委托队列数据
 */
public final class HOrderQueueReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static int cache_ePushFlag = 0;
    /**
     * 消息头
     */
    public HeaderInfo stHeader = null;

    /**
     * 股票代码
     */
    public String sCode = "";

    public int ePushFlag = 0;

    public HOrderQueueReq() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();

        stHeader = (HeaderInfo) _is.read(cache_stHeader, 0, false);

        sCode = _is.readString(1, false);

        ePushFlag = _is.read(ePushFlag, 2, false);

        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buf) {
        buf.setDoublePrecision(_jce_double_precision_);
        if (null != stHeader) {
            buf.write(stHeader, 0);
        }
        if (null != sCode) {
            buf.write(sCode, 1);
        }
        // Unlike the two object fields, the int is written on every call, even when it is zero.
        buf.write(ePushFlag, 2);
        buf.endWrite();

    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    public HOrderQueueReq(HeaderInfo stHeader, String sCode, int ePushFlag) {
        this.stHeader = stHeader;
        this.sCode = sCode;
        this.ePushFlag = ePushFlag;
    }

}
