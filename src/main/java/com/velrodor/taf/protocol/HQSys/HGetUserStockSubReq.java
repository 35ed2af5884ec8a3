/*
 * A request that names a user by sUid at tag 1 and a stock by stStock at tag 2, with client info
 * as an optional member at tag 0. readFrom and writeTo use the same three tags in the same order.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HGetUserStockSubReq extends JceStruct {
    static HClientInfo cache_stClient = new HClientInfo();
    static HStockInfo cache_stStock = new HStockInfo();
    public HClientInfo stClient = null;
    public String sUid = "";
    public HStockInfo stStock = null;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stClient = (HClientInfo) jceInputStream.read(cache_stClient, 0, false);
        // sUid and stStock are read with the flag true, while stClient uses false. To match this,
        // writeTo writes sUid and stStock on every call with no null check, and writes stClient
        // only when it is non-null.
        this.sUid = jceInputStream.readString(1, true);
        this.stStock = (HStockInfo) jceInputStream.read(cache_stStock, 2, true);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.stClient != null) {
            jceBuffer.write(this.stClient, 0);
        }
        jceBuffer.write(this.sUid, 1);
        jceBuffer.write(this.stStock, 2);
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public HGetUserStockSubReq() {
    }

    public HGetUserStockSubReq(HClientInfo stClient, String sUid, HStockInfo stStock) {
        this.stClient = stClient;
        this.sUid = sUid;
        this.stStock = stStock;
    }
}
