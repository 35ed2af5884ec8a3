/*
 * Holds a delete reply made of a single int result at tag 0, which is always written because it is
 * a primitive.
 */
package com.velrodor.taf.protocol.COMM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 文件删除响应
 */
public final class delFileRsp extends JceStruct {
    static int cache_iRet;
    public int iRet = 0;

    public delFileRsp() {
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.write(this.iRet, 0);
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // The field's current value is passed in to select the int overload, and the returned
        // value replaces it.
        this.iRet = jceInputStream.read(this.iRet, 0, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    public delFileRsp(int iRet) {
        this.iRet = iRet;
    }
}
