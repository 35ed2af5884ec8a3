/*
 * Holds an upload reply: an int result at tag 0 and the stored object's path at tag 1.
 */
package com.velrodor.taf.protocol.COMM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 文件上传响应
 */
public final class UploadFileRsp extends JceStruct {
    static int cache_iRet;
    public int iRet = 0;
    public String sObjPath = "";

    public UploadFileRsp() {
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.write(this.iRet, 0);
        // sObjPath is skipped when null, while iRet, a primitive, is always written.
        if (this.sObjPath != null) {
            jceBuffer.write(this.sObjPath, 1);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // The current iRet is passed as the first argument, which selects the int overload of
        // read, and the returned value replaces it.
        this.iRet = jceInputStream.read(this.iRet, 0, false);
        this.sObjPath = jceInputStream.readString(1, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    public UploadFileRsp(int iRet, String sObjPath) {
        this.iRet = iRet;
        this.sObjPath = sObjPath;
    }
}
