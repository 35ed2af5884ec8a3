/*
 * Request to unbind a mobile number, carrying a token, Client info, a verification code and its
 * code ID under tags 0 to 3. All four are optional: each is written only when non-null and read
 * back with the required flag off.
 */
package com.velrodor.taf.protocol.CRM;

/**
 * 解绑手机号请求
 */
public final class UnbindMobileReq extends com.velrodor.taf.wup.jce.JceStruct {

    // token
    public String sToken = "";
    
    // 客户端信息
    public com.velrodor.taf.protocol.CRM.Client stClientInfo = null;
    
    // 验证码
    public String sCode = "";
    
    // 验证码ID
    public String sCodeID = "";

    public UnbindMobileReq() {
    }

    /**
     * Example: new UnbindMobileReq(t, null, c, id) writes tags 0, 2 and 3 and skips tag 1.
     */
    public UnbindMobileReq(String sToken, com.velrodor.taf.protocol.CRM.Client stClientInfo, String sCode, String sCodeID) {
        this.sToken = sToken;
        this.stClientInfo = stClientInfo;
        this.sCode = sCode;
        this.sCodeID = sCodeID;
    }

    @Override
    public void writeTo(com.velrodor.taf.wup.jce.JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (null != this.sToken) {
            jceBuffer.write(this.sToken, 0);
        }
        if (null != this.stClientInfo) {
            jceBuffer.write(this.stClientInfo, 1);
        }
        if (null != this.sCode) {
            jceBuffer.write(this.sCode, 2);
        }
        if (null != this.sCodeID) {
            jceBuffer.write(this.sCodeID, 3);
        }
        jceBuffer.endStruct();
    }

    /**
     * Shared Client template for decoding tag 1; every request here that nests Client keeps the
     * same static cache_stClientInfo.
     */
    static com.velrodor.taf.protocol.CRM.Client cache_stClientInfo = new com.velrodor.taf.protocol.CRM.Client();

    @Override
    public void readFrom(com.velrodor.taf.wup.jce.JceInputStream jceInputStream) {
        jceInputStream.beginStruct();
        this.sToken = jceInputStream.readString(0, false);
        this.stClientInfo = (com.velrodor.taf.protocol.CRM.Client) jceInputStream.read(cache_stClientInfo, 1, false);
        this.sCode = jceInputStream.readString(2, false);
        this.sCodeID = jceInputStream.readString(3, false);
        // Reads the precision last, after tag 3, as the counterpart of the setDoublePrecision call
        // at the start of writeTo.
        _jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }
}
