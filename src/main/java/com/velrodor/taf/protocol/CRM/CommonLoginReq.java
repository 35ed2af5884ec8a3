/*
 * Wraps a CommonLogin, a client-type int and an optional ClientInfo on JCE tags 0, 1 and 2.
 * readFrom decodes the two nested structs through static prototypes. writeTo writes the login and
 * the type every time, but the ClientInfo only when non-null.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CommonLoginReq extends JceStruct {
    static CommonLogin cache_stLogin = new CommonLogin();
    static int cache_stClientType = 0;
    static ClientInfo cache_stClient = new ClientInfo();
    /**
     * Null in a default-built instance, yet writeTo passes it to writeStruct with no check, so
     * assign it before calling writeTo.
     */
    public CommonLogin stLogin = null;
    public int stClientType = 0;
    public ClientInfo stClient = null;

    public CommonLoginReq() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        // Tag 0 is the only one read with the flag true.
        this.stLogin = (CommonLogin)inputStream.readStruct(cache_stLogin, 0, true);
        this.stClientType = inputStream.readInt(this.stClientType, 1, false);
        this.stClient = (ClientInfo)inputStream.readStruct(cache_stClient, 2, false);
        this._jce_double_precision_ = inputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        buffer.writeStruct(this.stLogin, 0);
        buffer.writeInt(this.stClientType, 1);
        if(this.stClient != null) {
            buffer.writeStruct(this.stClient, 2);
        }

        buffer.endWrite();
    }

    public CommonLoginReq(CommonLogin stLogin, int stClientType, ClientInfo stClient) {
        this.stLogin = stLogin;
        this.stClientType = stClientType;
        this.stClient = stClient;
    }

    @Override
    public void display(StringBuilder builder, int indent) {
    }
}
