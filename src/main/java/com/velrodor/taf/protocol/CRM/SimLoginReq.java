/*
 * Verification-code login request carrying an access token, ClientInfo, a client-type int, a
 * registration channel and an encrypted password under tags 0 to 4. Every field is read as
 * optional; the token, client and password are written only when non-null, the two ints always.
 */
package com.velrodor.taf.protocol.CRM;

/**
 * 验证码登陆
 */
public final class SimLoginReq extends com.velrodor.taf.wup.jce.JceStruct {

    // access_token
    public String sAccessToken = "";

    // 客户端信息
    public ClientInfo stClient = null;

    // 手机类型
    public int stClientType = 0;

    // 注册用的渠道号
    public int iRegChannel = 0;

    // 加密后的密码
    public String sEnPassWord = "";

    public SimLoginReq() {
    }

    /**
     * Takes every field in tag order; passing null for a string or for the client leaves that tag
     * out of writeTo's output.
     */
    public SimLoginReq(String sAccessToken, ClientInfo stClient,
                       int stClientType, int iRegChannel, String sEnPassWord) {
        this.sAccessToken = sAccessToken;
        this.stClient = stClient;
        this.stClientType = stClientType;
        this.iRegChannel = iRegChannel;
        this.sEnPassWord = sEnPassWord;
    }

    @Override
    public void writeTo(com.velrodor.taf.wup.jce.JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (null != this.sAccessToken) {
            jceBuffer.write(this.sAccessToken, 0);
        }
        if (null != this.stClient) {
            jceBuffer.write(this.stClient, 1);
        }
        // stClientType is an int despite its st prefix, so it is written even when 0.
        jceBuffer.write(this.stClientType, 2);
        jceBuffer.write(this.iRegChannel, 3);
        if (null != this.sEnPassWord) {
            jceBuffer.write(this.sEnPassWord, 4);
        }
        jceBuffer.endStruct();
    }

    /**
     * Shared ClientInfo template for tag 1, matching the cast in readFrom.
     */
    static ClientInfo cache_stClient = new ClientInfo();
    static int cache_stClientType;

    @Override
    public void readFrom(com.velrodor.taf.wup.jce.JceInputStream jceInputStream) {
        jceInputStream.beginStruct();
        this.sAccessToken = jceInputStream.readString(0, false);

        this.stClient = (ClientInfo) jceInputStream.read(cache_stClient, 1, false);

        this.stClientType = jceInputStream.read(this.stClientType, 2, false);

        this.iRegChannel = jceInputStream.read(this.iRegChannel, 3, false);

        this.sEnPassWord = jceInputStream.readString(4, false);
        _jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }
}
