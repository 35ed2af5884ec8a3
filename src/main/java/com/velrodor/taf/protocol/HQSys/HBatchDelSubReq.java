/*
 * Request naming a client, a user id string and a list of stocks, under JCE tags 0, 1 and 2. Every
 * field is a reference, so readFrom reads each one as optional and writeTo writes each one only
 * when it is not null. An object whose fields are all null writes nothing but the closing
 * finishWrite call.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HBatchDelSubReq extends JceStruct {
    static HClientInfo cache_stClient = new HClientInfo();
    static HStockInfo[] cache_vStocks = new HStockInfo[1];
    public HClientInfo stClient = null;
    public String sUid = "";
    public HStockInfo[] vStocks = null;

    public HBatchDelSubReq() {
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        this.stClient = (HClientInfo)input.read(cache_stClient, 0, false);
        this.sUid = input.readString(1, false);
        // The static block fills cache_vStocks[0] with an HStockInfo, so the read has an element
        // to work from for tag 2.
        this.vStocks = (HStockInfo[])input.read(cache_vStocks, 2, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if(this.stClient != null) {
            output.write(this.stClient, 0);
        }

        if(this.sUid != null) {
            output.write(this.sUid, 1);
        }

        if(this.vStocks != null) {
            output.write(this.vStocks, 2);
        }

        output.finishWrite();
    }

    public HBatchDelSubReq(HClientInfo stClient, String sUid, HStockInfo[] vStocks) {
        this.stClient = stClient;
        this.sUid = sUid;
        this.vStocks = vStocks;
    }

    static {
        cache_vStocks[0] = new HStockInfo();
    }
}
