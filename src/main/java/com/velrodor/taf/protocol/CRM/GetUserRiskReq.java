/*
 * Carries a token string and a nested Client struct in the tagged JCE form under tags 0 and 1.
 * Both are optional when read, and each is skipped on write when null.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetUserRiskReq extends JceStruct {
    public String sToken = "";
    public Client stClientInfo = null;

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (this.sToken != null) {
            jceBuffer.write(this.sToken, 0);
        }
        if (this.stClientInfo != null) {
            jceBuffer.write(this.stClientInfo, 1);
        }
        jceBuffer.endStruct();
    }

    static {
        cache_stClientInfo = new Client();
    }

    static Client cache_stClientInfo;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startStruct();
        this.sToken = jceInputStream.readString(0, false);
        // cache_stClientInfo is passed to read as the sample for tag 1, and the result is cast
        // back to Client.
        this.stClientInfo = (Client) jceInputStream.read(cache_stClientInfo, 1, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    public GetUserRiskReq() {
    }

    public GetUserRiskReq(String sToken, Client stClientInfo) {
        this.sToken = sToken;
        this.stClientInfo = stClientInfo;
    }
}
