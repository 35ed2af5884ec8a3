/*
 * Response pairing an int result code and a message with one nested Other record under tags 0, 1
 * and 2. readFrom reads tag 0 with true and the other two with false. writeTo leaves out the
 * message or the nested record when either is null.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class OtherInfoRsp extends JceStruct {
    /**
     * Shared by every instance: readFrom hands it to read as the type template for tag 2 and casts
     * the result to Other.
     */
    static Other cache_otherInfo = new Other();
    public int iRet = 0;
    public String sMsg = "";
    public Other otherInfo = null;

    public OtherInfoRsp() {
    }

    public OtherInfoRsp(int iRet, String sMsg, Other otherInfo) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.otherInfo = otherInfo;
    }

    @Override
    public void writeTo(JceOutputStream jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.iRet, 0);
        if (this.sMsg != null) {
            jceBuffer.write(this.sMsg, 1);
        }
        if (this.otherInfo != null) {
            jceBuffer.write(this.otherInfo, 2);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.iRet = jceInputStream.read(this.iRet, 0, true);
        this.sMsg = jceInputStream.readString(1, false);
        this.otherInfo = (Other) jceInputStream.read(cache_otherInfo, 2, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
