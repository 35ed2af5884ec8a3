/*
 * Returns a list of StkMainHolderInfo records together with a return code and an error message.
 * Tag 0 holds iRet, tag 1 the optional array and tag 2 the optional message, in both writeTo and
 * readFrom.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkMainHolderInfoRsp extends JceStruct {
    public int iRet = 0;
    /**
     * Null until assigned; the constructor keeps the caller's array reference, so changes made to
     * that array after construction are seen when writeTo runs.
     */
    public com.velrodor.taf.protocol.DataCenter.StkMainHolderInfo[] vStkMainHolderInfo = null;
    public String sErrorMsg = "";

    public StkMainHolderInfoRsp() {
    }

    public StkMainHolderInfoRsp(int iRet, com.velrodor.taf.protocol.DataCenter.StkMainHolderInfo[] vStkMainHolderInfo, String sErrorMsg) {
        this.iRet = iRet;
        this.vStkMainHolderInfo = vStkMainHolderInfo;
        this.sErrorMsg = sErrorMsg;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Copies the inherited precision setting onto the stream before any field is written;
        // readFrom does the reverse after its last read.
        os.setDoublePrecision(this._jce_double_precision_);
        os.write(iRet, 0);
        if (null != vStkMainHolderInfo) {
            os.write(vStkMainHolderInfo, 1);
        }
        if (null != sErrorMsg) {
            os.write(sErrorMsg, 2);
        }
        os.endWrite();
    }

    static com.velrodor.taf.protocol.DataCenter.StkMainHolderInfo[] cache_vStkMainHolderInfo = new com.velrodor.taf.protocol.DataCenter.StkMainHolderInfo[]{new com.velrodor.taf.protocol.DataCenter.StkMainHolderInfo()};

    @Override
    public void readFrom(JceInputStream is) {
        is.beginRead();
        this.iRet = is.read(this.iRet, 0, false);
        this.vStkMainHolderInfo = (com.velrodor.taf.protocol.DataCenter.StkMainHolderInfo[]) is.read(cache_vStkMainHolderInfo, 1, false);
        this.sErrorMsg = is.readString(2, false);
        this._jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
