/*
 * Carries a password-reset request made with a verification code: token, mobile, encrypted new
 * password, code, code ID and client info under tags 0 to 5. Every field is optional here: writeTo
 * omits each one that is null and readFrom reads each with the required flag off, so a request
 * with only some fields set still round-trips.
 */
package com.velrodor.taf.protocol.CRM;

/**
 * 验证码重置密码请求
 */
public final class ResetPassWordReq extends com.velrodor.taf.wup.jce.JceStruct {

    // 认证token
    public String sToken = "";
    
    // 手机号
    public String sMobile = "";
    
    // 加密后的新密码
    public String sEnNewPassWord = "";
    
    // 验证码
    public String sCode = "";
    
    // 验证码ID
    public String sCodeID = "";
    
    // 客户端信息
    public com.velrodor.taf.protocol.CRM.Client stClientInfo = null;

    public ResetPassWordReq() {
    }

    public ResetPassWordReq(String sToken, String sMobile, String sEnNewPassWord, String sCode, String sCodeID, com.velrodor.taf.protocol.CRM.Client stClientInfo) {
        this.sToken = sToken;
        this.sMobile = sMobile;
        this.sEnNewPassWord = sEnNewPassWord;
        this.sCode = sCode;
        this.sCodeID = sCodeID;
        this.stClientInfo = stClientInfo;
    }

    @Override
    public void writeTo(com.velrodor.taf.wup.jce.JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        // Example: new ResetPassWordReq(null, m, null, c, id, null) writes only tags 1, 3 and 4;
        // the default constructor's empty strings are non-null and so are still written.
        if (null != this.sToken) {
            jceBuffer.write(this.sToken, 0);
        }
        if (null != this.sMobile) {
            jceBuffer.write(this.sMobile, 1);
        }
        if (null != this.sEnNewPassWord) {
            jceBuffer.write(this.sEnNewPassWord, 2);
        }
        if (null != this.sCode) {
            jceBuffer.write(this.sCode, 3);
        }
        if (null != this.sCodeID) {
            jceBuffer.write(this.sCodeID, 4);
        }
        if (null != this.stClientInfo) {
            jceBuffer.write(this.stClientInfo, 5);
        }
        jceBuffer.endStruct();
    }

    /**
     * Static template for decoding tag 5, shared by every ResetPassWordReq; this class only hands
     * it to the reader and never fills it in.
     */
    static com.velrodor.taf.protocol.CRM.Client cache_stClientInfo = new com.velrodor.taf.protocol.CRM.Client();

    @Override
    public void readFrom(com.velrodor.taf.wup.jce.JceInputStream jceInputStream) {
        jceInputStream.beginStruct();
        this.sToken = jceInputStream.readString(0, false);
        this.sMobile = jceInputStream.readString(1, false);
        this.sEnNewPassWord = jceInputStream.readString(2, false);
        this.sCode = jceInputStream.readString(3, false);
        this.sCodeID = jceInputStream.readString(4, false);
        this.stClientInfo = (com.velrodor.taf.protocol.CRM.Client) jceInputStream.read(cache_stClientInfo, 5, false);
        // Restores _jce_double_precision_ from the stream after all fields, the counterpart of
        // setDoublePrecision at the start of writeTo.
        _jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }
}
