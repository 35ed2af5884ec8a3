/*
 * Request message with two strings and no numeric fields: sBusId at tag 0 and sPlateUniCode at tag
 * 1. readFrom reads both strings and the stream's double precision setting. writeTo writes each
 * string only when it is non-null.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SSHKStockRiseReq extends JceStruct {
    public String sBusId = "";
    public String sPlateUniCode = "";

    public SSHKStockRiseReq() {
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        this.sBusId = input.readString(0, false);
        this.sPlateUniCode = input.readString(1, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }



    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        // With both fields null, writeTo emits no tags and only calls finishWrite.
        if (this.sBusId != null) {
            output.writeString(this.sBusId, 0);
        }
        if (this.sPlateUniCode != null) {
            output.writeString(this.sPlateUniCode, 1);
        }
        output.finishWrite();
    }

    /**
     * The constructor does not replace null arguments with the empty-string defaults.
     */
    public SSHKStockRiseReq(String sBusId, String sPlateUniCode) {
        this.sBusId = sBusId;
        this.sPlateUniCode = sPlateUniCode;
    }
}
