/*
 * Small record of a stock name, a stock code and an int iSampType, encoded at tags 0, 1 and 2.
 * SSHKStockRiseByCodeRsp decodes arrays of this type, using an empty instance as the template.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * @description 返回股票的A&H信息
 */
public final class SSHKStockRiseByCode extends JceStruct {
    /**
     * Store: 股票名
     */
    public String sStockName = "";

    /**
     * Store: 交易所标准股票代码
     */
    public String sStockCode = "";

    public int iSampType = 0;

    public SSHKStockRiseByCode() {
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        this.sStockName = input.readString(0, false);
        this.sStockCode = input.readString(1, false);
        this.iSampType = input.readInt(this.iSampType, 2, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }


    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if (this.sStockName != null) {
            output.writeString(this.sStockName, 0);
        }
        if (this.sStockCode != null) {
            output.writeString(this.sStockCode, 1);
        }
        // iSampType is always emitted, even at its default of 0, whereas a null name or code
        // string is left out of the output.
        output.writeInt(this.iSampType, 2);
        output.finishWrite();
    }

    /**
     * Arguments are stored without checks, so null strings passed here lead writeTo to omit those
     * tags.
     */
    public SSHKStockRiseByCode(String sStockName, String sStockCode, int iSampType) {
        this.sStockName = sStockName;
        this.sStockCode = sStockCode;
        this.iSampType = iSampType;
    }
}
