/*
 * Wraps a token string at tag 0 and a Client struct at tag 1. Both are optional: writeTo skips
 * nulls, and readFrom reads each tag with the required flag false, decoding the Client through a
 * shared static prototype.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 用户请求包
 */
public final class UserClient extends JceStruct {

    /**
     * Set once in the static block and used by every readFrom as the prototype for tag 1.
     */
    static Client cache_stClientInfo;
    /**
     * token
     */
    public String sToken = "";

    public Client stClientInfo = null;

    public UserClient() {
    }

    public UserClient(String sToken, Client stClientInfo) {
        this.sToken = sToken;
        this.stClientInfo = stClientInfo;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.beginWrite(_jce_double_precision_);
        if (this.sToken != null) {
            jceBuffer.writeString(this.sToken, 0);
        }
        if (this.stClientInfo != null) {
            jceBuffer.writeStruct(this.stClientInfo, 1);
        }
        jceBuffer.endWrite();
    }

    static {
        cache_stClientInfo = new Client();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sToken = jceInputStream.readString(0, false);
        this.stClientInfo = (Client) jceInputStream.readStruct(cache_stClientInfo, 1, false);
        // Saves the precision flag from endRead so the next writeTo on this object hands it to
        // beginWrite.
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }
}
