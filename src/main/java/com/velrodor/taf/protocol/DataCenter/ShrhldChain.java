/*
 * Holds four strings under tags 0 to 3: a stock name, a stock code, sProp and sLab. writeTo skips
 * any string that is null. readFrom reads the four tags in the same order. Entries of this type
 * fill the array in ShrhldChainRsp.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

// 股票关联信息
public final class ShrhldChain extends JceStruct {
    public String sStkName = "";
    public String sStkCode = "";
    public String sProp = "";
    public String sLab = "";

    public ShrhldChain() {
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if (null != this.sStkName) {
            output.write(this.sStkName, 0);
        }
        if (null != this.sStkCode) {
            output.write(this.sStkCode, 1);
        }
        if (null != this.sProp) {
            output.write(this.sProp, 2);
        }
        if (null != this.sLab) {
            output.write(this.sLab, 3);
        }
        output.endWrite();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        // The tags read here, 0 to 3, must match the tags used in writeTo.
        this.sStkName = _is.readString(0, false);
        this.sStkCode = _is.readString(1, false);
        this.sProp = _is.readString(2, false);
        this.sLab = _is.readString(3, false);
        this._jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    /**
     * Stores the four strings as given. Passing null here makes writeTo leave that tag out.
     */
    public ShrhldChain(String sStkName, String sStkCode, String sProp, String sLab) {
        this.sStkName = sStkName;
        this.sStkCode = sStkCode;
        this.sProp = sProp;
        this.sLab = sLab;
    }
}
