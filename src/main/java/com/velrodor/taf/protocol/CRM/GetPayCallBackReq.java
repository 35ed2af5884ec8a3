/*
 * Carries a user name and a nested Client struct in the tagged JCE form under tags 0 and 1. Both
 * fields are optional when read and are skipped on write when null.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetPayCallBackReq extends JceStruct {
    public String sUserName = "";
    public Client stClient = null;

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (this.sUserName != null) {
            jceBuffer.write(this.sUserName, 0);
        }
        if (this.stClient != null) {
            jceBuffer.write(this.stClient, 1);
        }
        jceBuffer.endStruct();
    }

    static {
        cache_stClient = new Client();
    }

    static Client cache_stClient;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startStruct();
        this.sUserName = jceInputStream.readString(0, false);
        // The static Client is passed to read as the sample for tag 1, and the result is cast back
        // to Client.
        this.stClient = (Client) jceInputStream.read(cache_stClient, 1, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    public GetPayCallBackReq() {
    }

    public GetPayCallBackReq(String sUserName, Client stClient) {
        this.sUserName = sUserName;
        this.stClient = stClient;
    }
}
