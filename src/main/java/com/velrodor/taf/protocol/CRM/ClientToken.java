/*
 * Pairs a token with a client-type integer and an optional nested ClientInfo on JCE tags 0, 1 and
 * 2. readFrom uses a static ClientInfo prototype for tag 2. writeTo writes the token and the type
 * every time, but the nested struct only when non-null.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ClientToken extends JceStruct {
    static int cache_stClientType = 0;
    static ClientInfo cache_stClient = new ClientInfo();
    public String sToken = "";
    /**
     * A plain int; neither readFrom nor writeTo checks it against the ClientType constants.
     */
    public int stClientType = 0;
    public ClientInfo stClient = null;

    public ClientToken() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        // Only the token is read with the flag true.
        this.sToken = inputStream.readString(0, true);
        this.stClientType = inputStream.readInt(this.stClientType, 1, false);
        this.stClient = (ClientInfo)inputStream.readStruct(cache_stClient, 2, false);
        this._jce_double_precision_ = inputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        buffer.writeString(this.sToken, 0);
        // An int cannot be null, so tag 1 is always written, with 0 by default.
        buffer.writeInt(this.stClientType, 1);
        if(this.stClient != null) {
            buffer.writeStruct(this.stClient, 2);
        }

        buffer.endWrite();
    }

    public ClientToken(String sToken, int stClientType, ClientInfo stClient) {
        this.sToken = sToken;
        this.stClientType = stClientType;
        this.stClient = stClient;
    }

    @Override
    public void display(StringBuilder builder, int indent) {
    }
}
