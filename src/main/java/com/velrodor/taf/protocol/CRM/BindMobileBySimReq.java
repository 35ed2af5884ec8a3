/*
 * Request struct with two optional strings around a nested Client, mapped to JCE tags 0, 1 and 2.
 * readFrom decodes the nested struct through readStruct with a shared prototype, and writeTo
 * encodes it with writeStruct. Each of the three fields is written only when non-null.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class BindMobileBySimReq extends JceStruct {
    /**
     * Static prototype handed to readStruct for tag 1; one instance is shared by all
     * BindMobileBySimReq objects.
     */
    static Client cache_stClientInfo = new Client();
    public String sToken = "";
    /**
     * Starts null, unlike the strings, so a default-built request writes only tags 0 and 2 until a
     * Client is set.
     */
    public Client stClientInfo = null;
    public String sAccessToken = "";

    public BindMobileBySimReq() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        this.sToken = inputStream.readString(0, false);
        this.stClientInfo = (Client)inputStream.readStruct(cache_stClientInfo, 1, false);
        this.sAccessToken = inputStream.readString(2, false);
        this._jce_double_precision_ = inputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        if(this.sToken != null) {
            buffer.writeString(this.sToken, 0);
        }

        if(this.stClientInfo != null) {
            buffer.writeStruct(this.stClientInfo, 1);
        }

        if(this.sAccessToken != null) {
            buffer.writeString(this.sAccessToken, 2);
        }

        buffer.endWrite();
    }

    public BindMobileBySimReq(String sToken, Client stClientInfo, String sAccessToken) {
        this.sToken = sToken;
        this.stClientInfo = stClientInfo;
        this.sAccessToken = sAccessToken;
    }

    @Override
    public void display(StringBuilder builder, int indent) {
    }
}
