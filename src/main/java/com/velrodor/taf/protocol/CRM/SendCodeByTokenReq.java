/*
 * Requests a verification code using an auth token plus Client info, both optional: writeTo writes
 * each only when non-null, under tags 0 and 1, and readFrom reads both with the required flag off.
 */
package com.velrodor.taf.protocol.CRM;

/**
 * 通过Token发送验证码
 */
public final class SendCodeByTokenReq extends com.velrodor.taf.wup.jce.JceStruct {

    // 认证的token
    public String sToken = "";
    
    // 客户端信息
    public com.velrodor.taf.protocol.CRM.Client stClientInfo = null;

    public SendCodeByTokenReq() {
    }

    public SendCodeByTokenReq(String sToken, com.velrodor.taf.protocol.CRM.Client stClientInfo) {
        this.sToken = sToken;
        this.stClientInfo = stClientInfo;
    }

    @Override
    public void writeTo(com.velrodor.taf.wup.jce.JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        // Example: new SendCodeByTokenReq(t, null) writes tag 0 only; the default constructor
        // leaves sToken as an empty string, which is non-null and so is still written.
        if (null != this.sToken) {
            jceBuffer.write(this.sToken, 0);
        }
        if (null != this.stClientInfo) {
            jceBuffer.write(this.stClientInfo, 1);
        }
        jceBuffer.endStruct();
    }

    /**
     * Template instance for tag 1; the cast in readFrom depends on its Client type.
     */
    static com.velrodor.taf.protocol.CRM.Client cache_stClientInfo = new com.velrodor.taf.protocol.CRM.Client();

    @Override
    public void readFrom(com.velrodor.taf.wup.jce.JceInputStream jceInputStream) {
        jceInputStream.beginStruct();
        this.sToken = jceInputStream.readString(0, false);
        this.stClientInfo = (com.velrodor.taf.protocol.CRM.Client) jceInputStream.read(cache_stClientInfo, 1, false);
        _jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }
}
