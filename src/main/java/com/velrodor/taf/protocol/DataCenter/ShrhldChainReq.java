/*
 * Request with three strings under tags 0 to 2 and an int count under tag 3. writeTo skips any
 * null string but always writes iCount, including when it is zero. readFrom reads the four tags
 * back in the same order.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

// 股票关联信息
public final class ShrhldChainReq extends JceStruct {
    public String sBusId = "";
    public String sShrHldName = "";
    public String sOrgUniCode = "";
    public int iCount = 0;

    public ShrhldChainReq() {
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if (null != this.sBusId) {
            output.write(this.sBusId, 0);
        }
        if (null != this.sShrHldName) {
            output.write(this.sShrHldName, 1);
        }
        if (null != this.sOrgUniCode) {
            output.write(this.sOrgUniCode, 2);
        }
        output.write(this.iCount, 3);
        output.endWrite();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.sBusId = _is.readString(0, false);
        this.sShrHldName = _is.readString(1, false);
        this.sOrgUniCode = _is.readString(2, false);
        // The current iCount is passed as the default for tag 3, and the read result is then
        // assigned back to it.
        this.iCount = _is.read(this.iCount, 3, false);
        this._jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    /**
     * Copies the arguments into the fields as given, with no check on null strings or on the
     * count.
     */
    public ShrhldChainReq(String sBusId, String sShrHldName, String sOrgUniCode, int iCount) {
        this.sBusId = sBusId;
        this.sShrHldName = sShrHldName;
        this.sOrgUniCode = sOrgUniCode;
        this.iCount = iCount;
    }
}
