/*
 * Asks to renew a session by sending the refresh token and the old token at tags 0 and 1, both
 * written unconditionally and read with the flag set to true. It also carries a client type int at
 * tag 2 and an optional ClientInfo at tag 3. writeTo skips the ClientInfo when it is null, and
 * readFrom reads tags 2 and 3 with false.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 刷新token请求
 */
public final class RefreshTokenReq extends JceStruct {

    /**
     * 刷新token
     */
    public String sRefreshToken = "";
    /**
     * 旧token
     */
    public String sToken = "";
    /**
     * 终端类型
     */
    public int stClientType = 0;
    /**
     * 用户终端信息
     */
    public ClientInfo stClient = null;

    public RefreshTokenReq() {
    }

    /**
     * Both token strings are stored as given; writeTo does not guard them against null.
     */
    public RefreshTokenReq(String sRefreshToken, String sToken, int stClientType, ClientInfo stClient) {
        this.sRefreshToken = sRefreshToken;
        this.sToken = sToken;
        this.stClientType = stClientType;
        this.stClient = stClient;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.writeString(sRefreshToken, 0);
        jceBuffer.writeString(sToken, 1);
        jceBuffer.writeInt(stClientType, 2);
        if (null != stClient) {
            jceBuffer.writeStruct(stClient, 3);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sRefreshToken = jceInputStream.readString(0, true);
        this.sToken = jceInputStream.readString(1, true);
        this.stClientType = jceInputStream.readInt(this.stClientType, 2, false);
        // cache_stClient is the static ClientInfo passed in for the struct type, and the returned
        // object is cast back.
        this.stClient = (ClientInfo) jceInputStream.readStruct(cache_stClient, 3, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
    }

    static int cache_stClientType = 0;
    static ClientInfo cache_stClient = new ClientInfo();
}
