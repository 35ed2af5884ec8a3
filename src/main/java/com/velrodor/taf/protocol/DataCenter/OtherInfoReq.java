/*
 * Request holding four strings under tags 0 to 3; writeTo emits them in that order, and readFrom
 * reads them back in the same order.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class OtherInfoReq extends JceStruct {
    public String sGuid = "";
    public String sXua = "";
    public String sUid = "";
    public String sOtherCode = "";

    public OtherInfoReq() {
    }

    public OtherInfoReq(String sGuid, String sXua, String sUid, String sOtherCode) {
        this.sGuid = sGuid;
        this.sXua = sXua;
        this.sUid = sUid;
        this.sOtherCode = sOtherCode;
    }

    @Override
    public void writeTo(JceOutputStream jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.sGuid != null) {
            jceBuffer.write(this.sGuid, 0);
        }
        if (this.sXua != null) {
            jceBuffer.write(this.sXua, 1);
        }
        if (this.sUid != null) {
            jceBuffer.write(this.sUid, 2);
        }
        // sOtherCode has no null guard, so it is written on every call; this matches readFrom,
        // which passes true for tag 3 while the other three tags pass false.
        jceBuffer.write(this.sOtherCode, 3);
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Tags 0 to 2 are read with false; when one of these fields is null, writeTo leaves its
        // tag out entirely.
        this.sGuid = jceInputStream.readString(0, false);
        this.sXua = jceInputStream.readString(1, false);
        this.sUid = jceInputStream.readString(2, false);
        this.sOtherCode = jceInputStream.readString(3, true);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
