/*
 * Request with a user name on JCE tag 0 and an order id on tag 2; both are read with the flag true
 * and written unconditionally.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CanncelModuleReq extends JceStruct {
    public String sUserName = "";
    public String sOrderID = "";

    public CanncelModuleReq() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        this.sUserName = inputStream.readString(0, true);
        // Neither readFrom nor writeTo uses tag 1; the order id stays on tag 2 in both, and
        // changing one side alone would break the round trip.
        this.sOrderID = inputStream.readString(2, true);
        this._jce_double_precision_ = inputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        buffer.writeString(this.sUserName, 0);
        buffer.writeString(this.sOrderID, 2);
        buffer.endWrite();
    }

    /**
     * Arguments are stored as given.
     */
    public CanncelModuleReq(String sUserName, String sOrderID) {
        this.sUserName = sUserName;
        this.sOrderID = sOrderID;
    }

    @Override
    public void display(StringBuilder builder, int indent) {
    }
}
