/*
 * Carries a SIM-based mobile change request as five optional tagged fields: token at tag 0, Client
 * struct at tag 1, then code, code ID and access token strings at tags 2 to 4. writeTo emits only
 * non-null fields, readFrom reads each tag with the required flag false, and the Client is rebuilt
 * through a static prototype.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 使用sim方式更换手机
 */
public final class UpdateMobileBySimReq extends JceStruct {

    /**
     * Shared Client prototype set once at class load; every readFrom passes it to readStruct for
     * tag 1.
     */
    static Client cache_stClientInfo;
    /**
     * token
     */
    public String sToken = "";

    public Client stClientInfo = null;
    /**
     * 验证码
     */
    public String sCode = "";
    /**
     * 验证码ID
     */
    public String sCodeID = "";
    /**
     * 访问令牌
     */
    public String sAccessToken = "";

    public UpdateMobileBySimReq() {
    }

    public UpdateMobileBySimReq(String sToken, Client stClientInfo, String sCode, String sCodeID, String sAccessToken) {
        this.sToken = sToken;
        this.stClientInfo = stClientInfo;
        this.sCode = sCode;
        this.sCodeID = sCodeID;
        this.sAccessToken = sAccessToken;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.beginWrite(_jce_double_precision_);
        if (this.sToken != null) {
            jceBuffer.writeString(this.sToken, 0);
        }
        // stClientInfo starts as null, so it is written only after a caller assigns it through the
        // field or the full constructor.
        if (this.stClientInfo != null) {
            jceBuffer.writeStruct(this.stClientInfo, 1);
        }
        if (this.sCode != null) {
            jceBuffer.writeString(this.sCode, 2);
        }
        if (this.sCodeID != null) {
            jceBuffer.writeString(this.sCodeID, 3);
        }
        if (this.sAccessToken != null) {
            jceBuffer.writeString(this.sAccessToken, 4);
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
        this.sCode = jceInputStream.readString(2, false);
        this.sCodeID = jceInputStream.readString(3, false);
        this.sAccessToken = jceInputStream.readString(4, false);
        // Kept so that re-encoding a decoded object passes the same precision flag to beginWrite.
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }
}
