/*
 * Carries the three strings that identify a stored object for a download request, and converts
 * them to and from tagged fields. writeTo and readFrom use the same tags, 0 to 2, in the same
 * order, so a change on one side must be made on the other.
 */
package com.velrodor.taf.protocol.COMM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 文件下载请求
 */
public final class GetFileReq extends JceStruct {
    public String sBusId = "";
    public String sBucket = "";
    public String sObjPath = "";

    public GetFileReq() {
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        // A null string is left out of the output rather than written. The "" defaults mean a
        // newly built object writes all three tags.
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
        jceInputStream.beginRead();
        this.sBusId = jceInputStream.readString(0, false);
        this.sBucket = jceInputStream.readString(1, false);
        this.sObjPath = jceInputStream.readString(2, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    /**
     * Stores the arguments as given, including null, which writeTo then skips.
     */
    public GetFileReq(String sBusId, String sBucket, String sObjPath) {
        this.sBusId = sBusId;
        this.sBucket = sBucket;
        this.sObjPath = sObjPath;
    }
}
