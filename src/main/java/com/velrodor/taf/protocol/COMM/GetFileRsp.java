/*
 * Holds a download reply, an int result and the file bytes, and maps them to tags 0 and 1 when
 * written or read.
 */
package com.velrodor.taf.protocol.COMM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 文件下载响应
 */
public final class GetFileRsp extends JceStruct {
    static int cache_iRet;
    /**
     * One-element array passed to read at tag 1. Its byte[] type selects the byte-array overload,
     * and the static block sets its contents to zero.
     */
    static byte[] cache_vContent = new byte[1];
    public int iRet = 0;
    public byte[] vContent = null;

    public GetFileRsp() {
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        // iRet is a primitive, so it is always written, while vContent is written only when it is
        // non-null.
        jceBuffer.write(this.iRet, 0);
        if (this.vContent != null) {
            jceBuffer.write(this.vContent, 1);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.iRet = jceInputStream.read(this.iRet, 0, false);
        this.vContent = jceInputStream.read(cache_vContent, 1, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    public GetFileRsp(int iRet, byte[] vContent) {
        this.iRet = iRet;
        this.vContent = vContent;
    }

    static {
        cache_vContent[0] = 0;
    }
}
