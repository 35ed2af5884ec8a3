/*
 * Wraps a list of StkMainHolderDetailInfo records with a return code and an error message. writeTo
 * emits tag 0 for iRet, tag 1 for the array when it is not null and tag 2 for the message when it
 * is not null, and readFrom reads the same three tags back.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkMainHolderDetailInfoRsp extends JceStruct {
    public int iRet = 0;
    /**
     * Null until assigned; the constructor keeps the caller's array reference rather than a copy,
     * so later edits to that array show up when writeTo runs.
     */
    public com.velrodor.taf.protocol.DataCenter.StkMainHolderDetailInfo[] vStkMainHolderDetailInfo = null;
    public String sErrorMsg = "";

    public StkMainHolderDetailInfoRsp() {
    }

    public StkMainHolderDetailInfoRsp(int iRet, com.velrodor.taf.protocol.DataCenter.StkMainHolderDetailInfo[] vStkMainHolderDetailInfo, String sErrorMsg) {
        this.iRet = iRet;
        this.vStkMainHolderDetailInfo = vStkMainHolderDetailInfo;
        this.sErrorMsg = sErrorMsg;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(this._jce_double_precision_);
        os.write(iRet, 0);
        if (null != vStkMainHolderDetailInfo) {
            os.write(vStkMainHolderDetailInfo, 1);
        }
        if (null != sErrorMsg) {
            os.write(sErrorMsg, 2);
        }
        os.endWrite();
    }

    /**
     * Static single-element array shared by every instance and handed to is.read for tag 1; the
     * result is cast back to the element array type.
     */
    static com.velrodor.taf.protocol.DataCenter.StkMainHolderDetailInfo[] cache_vStkMainHolderDetailInfo = new com.velrodor.taf.protocol.DataCenter.StkMainHolderDetailInfo[]{new com.velrodor.taf.protocol.DataCenter.StkMainHolderDetailInfo()};

    @Override
    public void readFrom(JceInputStream is) {
        is.beginRead();
        this.iRet = is.read(this.iRet, 0, false);
        this.vStkMainHolderDetailInfo = (com.velrodor.taf.protocol.DataCenter.StkMainHolderDetailInfo[]) is.read(cache_vStkMainHolderDetailInfo, 1, false);
        this.sErrorMsg = is.readString(2, false);
        this._jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
