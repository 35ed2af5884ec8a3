/*
 * Send-code request of a mobile number and a ClientInfo, both optional: each is written only when
 * non-null, under tags 0 and 1, and read back with the required flag off. The nested type here is
 * ClientInfo, whereas SendByMobileReq and SendCodeByTokenReq nest Client.
 */
package com.velrodor.taf.protocol.CRM;

/**
 * 发送验证码请求
 */
public final class SedCodeReq extends com.velrodor.taf.wup.jce.JceStruct {

    /*
    手机号
    */
    public String sMobile = "";

    /*
    客户端信息
    */
    public com.velrodor.taf.protocol.CRM.ClientInfo stClient = null;

    public SedCodeReq() {
    }

    public SedCodeReq(String sMobile, com.velrodor.taf.protocol.CRM.ClientInfo stClient) {
        this.sMobile = sMobile;
        this.stClient = stClient;
    }

    @Override
    public void writeTo(com.velrodor.taf.wup.jce.JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (null != this.sMobile) {
            jceBuffer.write(this.sMobile, 0);
        }
        if (null != this.stClient) {
            jceBuffer.write(this.stClient, 1);
        }
        jceBuffer.endStruct();
    }

    /**
     * Shared ClientInfo template for decoding tag 1; its type must match the cast in readFrom.
     */
    static com.velrodor.taf.protocol.CRM.ClientInfo cache_stClient = new com.velrodor.taf.protocol.CRM.ClientInfo();

    @Override
    public void readFrom(com.velrodor.taf.wup.jce.JceInputStream jceInputStream) {
        jceInputStream.beginStruct();
        this.sMobile = jceInputStream.readString(0, false);
        this.stClient = (com.velrodor.taf.protocol.CRM.ClientInfo) jceInputStream.read(cache_stClient, 1, false);
        _jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }
}
