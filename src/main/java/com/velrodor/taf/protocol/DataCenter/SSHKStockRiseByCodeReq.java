/*
 * Request message with a string sBusId at tag 0, an int iMktTypePar at tag 1 and a string sSecCode
 * at tag 2. readFrom and writeTo share this tag layout. SSHKStockTOP10ByCodeReq uses the same
 * layout with the same field names and types.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SSHKStockRiseByCodeReq extends JceStruct {
    public String sBusId = "";

    /**
     * Store: 市场类型码
     */
    public int iMktTypePar = 0;

    /**
     * Store: 交易所标准股票代码
     */
    public String sSecCode = "";

    public SSHKStockRiseByCodeReq() {
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        this.sBusId = input.readString(0, false);
        // The current iMktTypePar value is passed as the first argument to readInt, so on a fresh
        // object that argument is 0.
        this.iMktTypePar = input.readInt(this.iMktTypePar, 1, false);
        this.sSecCode = input.readString(2, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }


    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if (this.sBusId != null) {
            output.writeString(this.sBusId, 0);
        }
        // The int at tag 1 sits between two optional strings and is always written.
        output.writeInt(this.iMktTypePar, 1);
        if (this.sSecCode != null) {
            output.writeString(this.sSecCode, 2);
        }
        output.finishWrite();
    }

    public SSHKStockRiseByCodeReq(String sBusId, int iMktTypePar, String sSecCode) {
        this.sBusId = sBusId;
        this.iMktTypePar = iMktTypePar;
        this.sSecCode = sSecCode;
    }
}
