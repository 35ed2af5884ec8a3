/*
 * Encodes a single long request id under tag 1, with tag 0 unused. lReqID is a primitive that
 * defaults to 0, so writeTo always writes it, and readFrom passes the current value in when
 * reading the optional tag.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HCancelPushReq extends JceStruct {
    public long lReqID = 0;

    public HCancelPushReq() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.lReqID = jceInputStream.read(this.lReqID, 1, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        jceOutputStream.write(this.lReqID, 1);
        jceOutputStream.endWrite();
    }

    public HCancelPushReq(long lReqID) {
        this.lReqID = lReqID;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
