/*
 * Carries the three strings that name an object to delete, in the same layout as GetFileReq: tags
 * 0 to 2, each written only when non-null and read back in tag order.
 */
package com.velrodor.taf.protocol.COMM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 文件删除请求
 */
public final class delFileReq extends JceStruct {
    public String sBusId = "";
    public String sBucket = "";
    public String sObjPath = "";

    public delFileReq() {
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (this.sBusId != null) {
            jceBuffer.write(this.sBusId, 0);
        }
        if (this.sBucket != null) {
            jceBuffer.write(this.sBucket, 1);
        }
        if (this.sObjPath != null) {
            jceBuffer.write(this.sObjPath, 2);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // beginRead is called before any field is read, and the double-precision setting is copied
        // back only after the last field.
        jceInputStream.beginRead();
        this.sBusId = jceInputStream.readString(0, false);
        this.sBucket = jceInputStream.readString(1, false);
        this.sObjPath = jceInputStream.readString(2, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    /**
     * Takes the values as given. Passing null for a field leaves that tag out of writeTo's output.
     */
    public delFileReq(String sBusId, String sBucket, String sObjPath) {
        this.sBusId = sBusId;
        this.sBucket = sBucket;
        this.sObjPath = sObjPath;
    }
}
