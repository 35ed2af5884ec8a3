/*
 * Request message with sBusId at tag 0, iMktTypePar at tag 1 and sSecCode at tag 2, laid out
 * exactly like SSHKStockRiseByCodeReq. readFrom decodes the three tags and the stream's precision
 * setting. writeTo always writes the int and writes the strings only when they are non-null.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SSHKStockTOP10ByCodeReq extends JceStruct {
    public String sBusId = "";
    public int iMktTypePar = 0;
    public String sSecCode = "";

    public SSHKStockTOP10ByCodeReq() {
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        this.sBusId = input.readString(0, false);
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
        // With the no-argument constructor all three tags are written: empty strings at tags 0 and
        // 2, and 0 at tag 1.
        output.writeInt(this.iMktTypePar, 1);
        if (this.sSecCode != null) {
            output.writeString(this.sSecCode, 2);
        }
        output.finishWrite();
    }

    public SSHKStockTOP10ByCodeReq(String sBusId, int iMktTypePar, String sSecCode) {
        this.sBusId = sBusId;
        this.iMktTypePar = iMktTypePar;
        this.sSecCode = sSecCode;
    }
}
