/*
 * Response with a return code, an array of SoonList entries, an end flag and an error message
 * under tags 0 to 3. writeTo skips a null array or a null message. readFrom decodes the array
 * against a shared one-element template.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

// 即将上市所有新股
public final class SoonListRsp extends JceStruct {
    public int iRet = 0;
    public SoonList[] vSoonList = null;
    /**
     * Defaults to true, and that value is what gets written unless it is changed.
     */
    public boolean bIsEnd = true;
    public String sErrorMsg = "";

    public SoonListRsp() {
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        // iRet and bIsEnd always go out. vSoonList and sErrorMsg are written only when non-null.
        output.write(this.iRet, 0);
        if (null != this.vSoonList) {
            output.write(this.vSoonList, 1);
        }
        output.write(this.bIsEnd, 2);
        if (null != this.sErrorMsg) {
            output.write(this.sErrorMsg, 3);
        }
        output.endWrite();
    }

    /**
     * Built once for all instances. Its single element only guides the reader when it decodes tag
     * 1.
     */
    static SoonList[] cache_vSoonList;
    static {
        cache_vSoonList = new SoonList[1];
        cache_vSoonList[0] = new SoonList();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.iRet = _is.read(this.iRet, 0, false);
        this.vSoonList = (SoonList[])_is.read(cache_vSoonList, 1, false);
        // The current bIsEnd is passed as the default for tag 2, which selects the boolean
        // overload of read.
        this.bIsEnd = _is.read(this.bIsEnd, 2, false);
        this.sErrorMsg = _is.readString(3, false);
        this._jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    public SoonListRsp(int iRet, SoonList[] vSoonList, boolean bIsEnd, String sErrorMsg) {
        this.iRet = iRet;
        this.vSoonList = vSoonList;
        this.bIsEnd = bIsEnd;
        this.sErrorMsg = sErrorMsg;
    }
}
