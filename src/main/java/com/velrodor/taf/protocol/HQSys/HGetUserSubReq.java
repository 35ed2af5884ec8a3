/*
 * A request that carries optional client info at tag 0 and a user id at tag 1. It uses the same
 * first two tags as HGetUserStockSubReq but has no stock field.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HGetUserSubReq extends JceStruct {
    static HClientInfo cache_stClient = new HClientInfo();
    public HClientInfo stClient = null;
    public String sUid = "";

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stClient = (HClientInfo) jceInputStream.read(cache_stClient, 0, false);
        // sUid is read with the flag true and written by writeTo with no null check, whereas
        // stClient is skipped when it is null.
        this.sUid = jceInputStream.readString(1, true);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.stClient != null) {
            jceBuffer.write(this.stClient, 0);
        }
        jceBuffer.write(this.sUid, 1);
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public HGetUserSubReq() {
    }

    public HGetUserSubReq(HClientInfo stClient, String sUid) {
        this.stClient = stClient;
        this.sUid = sUid;
    }
}
