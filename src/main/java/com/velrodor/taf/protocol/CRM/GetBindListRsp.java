/*
 * Carries a result code, a message and an array of BindInfo records in the tagged JCE form, using
 * tags 0, 1 and 2 for write and read alike. The array starts as null and is left out of the output
 * until it is set.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetBindListRsp extends JceStruct {
    public int iRet = 0;
    public String sMsg = "";
    public BindInfo[] stBindInfos = null;

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        // The int result code has no null case and is always written under tag 0.
        jceBuffer.write(this.iRet, 0);
        if (this.sMsg != null) {
            jceBuffer.write(this.sMsg, 1);
        }
        if (this.stBindInfos != null) {
            jceBuffer.write(this.stBindInfos, 2);
        }
        jceBuffer.endStruct();
    }

    /**
     * A one-element array built once at class load, holding a default BindInfo; it is passed to
     * read as the sample that the array read is given.
     */
    static BindInfo[] cache_stBindInfos;

    static {
        cache_stBindInfos = new BindInfo[1];
        cache_stBindInfos[0] = new BindInfo();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startStruct();
        this.iRet = jceInputStream.read(this.iRet, 0, false);
        this.sMsg = jceInputStream.readString(1, false);
        // read returns a general object that is cast back to BindInfo[]; tag 2 is optional, as are
        // tags 0 and 1.
        this.stBindInfos = (BindInfo[]) jceInputStream.read(cache_stBindInfos, 2, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    public GetBindListRsp() {
    }

    public GetBindListRsp(int iRet, String sMsg, BindInfo[] stBindInfos) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.stBindInfos = stBindInfos;
    }
}
