/*
 * Carries a mobile-number registration request in a tagged binary form: writeTo emits the fields
 * under tags 0 to 6 and readFrom reads the same tags back into the public fields, so the two
 * methods must keep identical tag numbers and types. Password, client info and encrypted password
 * are optional: they are skipped on write when null and read with the required flag off, while
 * mobile, platform, channel and IP are read as required.
 */
package com.velrodor.taf.protocol.CRM;

/**
 * 通过手机号注册请求
 */
public final class RegUserByMobileReq extends com.velrodor.taf.wup.jce.JceStruct {

    static int cache_iPlat;

    // 手机号
    public String sMobile = "";
    
    // 密码
    public String sPassWord = "";

    // 平台
    public int iPlat = 0;
    
    // 渠道号
    public int iCH = 0;

    // 注册IP
    public String sIP = "";

    // 客户端信息
    public com.velrodor.taf.protocol.CRM.Client stClientInfo = null;

    // 加密后的密码
    public String sEnPassWord = "";

    public RegUserByMobileReq() {
    }

    public RegUserByMobileReq(String sMobile, String sPassWord, int iPlat, int iCH, String sIP, com.velrodor.taf.protocol.CRM.Client stClientInfo, String sEnPassWord) {
        this.sMobile = sMobile;
        this.sPassWord = sPassWord;
        this.iPlat = iPlat;
        this.iCH = iCH;
        this.sIP = sIP;
        this.stClientInfo = stClientInfo;
        this.sEnPassWord = sEnPassWord;
    }

    @Override
    public void writeTo(com.velrodor.taf.wup.jce.JceBuffer jceBuffer) {
        // Passes this struct's double-precision setting to the buffer before any field is written.
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.sMobile, 0);
        if (null != this.sPassWord) {
            jceBuffer.write(this.sPassWord, 1);
        }
        jceBuffer.write(this.iPlat, 2);
        jceBuffer.write(this.iCH, 3);
        jceBuffer.write(this.sIP, 4);
        // With stClientInfo null, tag 5 is left out, so the output holds tags 0 to 4 and 6 only.
        if (null != this.stClientInfo) {
            jceBuffer.write(this.stClientInfo, 5);
        }
        if (null != this.sEnPassWord) {
            jceBuffer.write(this.sEnPassWord, 6);
        }
        jceBuffer.endStruct();
    }

    static com.velrodor.taf.protocol.CRM.Client cache_stClientInfo = new com.velrodor.taf.protocol.CRM.Client();

    @Override
    public void readFrom(com.velrodor.taf.wup.jce.JceInputStream jceInputStream) {
        jceInputStream.beginStruct();
        this.sMobile = jceInputStream.readString(0, true);
        this.sPassWord = jceInputStream.readString(1, false);
        this.iPlat = jceInputStream.read(this.iPlat, 2, true);
        this.iCH = jceInputStream.read(this.iCH, 3, true);
        this.sIP = jceInputStream.readString(4, true);
        // The shared static cache_stClientInfo is handed to read as the template for tag 5; the
        // cast is needed because read returns a general type.
        this.stClientInfo = (com.velrodor.taf.protocol.CRM.Client) jceInputStream.read(cache_stClientInfo, 5, false);
        this.sEnPassWord = jceInputStream.readString(6, false);
        _jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }
}
