/*
 * Models a mobile-number login request as tagged fields 0 to 7. writeTo skips every null string
 * and a null stClient, so the encoded tags can have gaps, and readFrom reads every tag with the
 * flag set to false. The two ints at tags 3 and 4 are written unconditionally. Both sPassWord and
 * sEnPassWord exist, at tags 1 and 7, and are encoded independently of each other.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 手机登录请求
 */
public final class MobileLoginReq extends JceStruct {

    /**
     * 手机号
     */
    public String sMobile = "";
    /**
     * 密码
     */
    public String sPassWord = "";
    /**
     * 终端信息
     */
    public ClientInfo stClient = null;
    /**
     * 终端类型
     */
    public int stClientType = 0;
    /**
     * 登录渠道
     */
    public int iRegChannel = 0;
    /**
     * 图片验证码
     */
    public String sCode = "";
    /**
     * 图形验证码ID
     */
    public String sCodeID = "";
    /**
     * 加密密码
     */
    public String sEnPassWord = "";

    public MobileLoginReq() {
    }

    /**
     * Assigns each argument directly; nulls are accepted and only drop the matching tag from
     * writeTo's output.
     */
    public MobileLoginReq(String sMobile, String sPassWord, ClientInfo stClient, int stClientType, int iRegChannel, String sCode, String sCodeID, String sEnPassWord) {
        this.sMobile = sMobile;
        this.sPassWord = sPassWord;
        this.stClient = stClient;
        this.stClientType = stClientType;
        this.iRegChannel = iRegChannel;
        this.sCode = sCode;
        this.sCodeID = sCodeID;
        this.sEnPassWord = sEnPassWord;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (null != sMobile) {
            jceBuffer.writeString(sMobile, 0);
        }
        if (null != sPassWord) {
            jceBuffer.writeString(sPassWord, 1);
        }
        if (null != stClient) {
            jceBuffer.writeStruct(stClient, 2);
        }
        jceBuffer.writeInt(stClientType, 3);
        jceBuffer.writeInt(iRegChannel, 4);
        // Example: with sCode null and every other reference set, writeTo emits tags 0, 1, 2, 3,
        // 4, 6 and 7, and readFrom still reads tag 6 into sCodeID because each read names its tag.
        if (null != sCode) {
            jceBuffer.writeString(sCode, 5);
        }
        if (null != sCodeID) {
            jceBuffer.writeString(sCodeID, 6);
        }
        if (null != sEnPassWord) {
            jceBuffer.writeString(sEnPassWord, 7);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sMobile = jceInputStream.readString(0, false);
        this.sPassWord = jceInputStream.readString(1, false);
        // cache_stClient is passed in for the ClientInfo type and the returned object is cast;
        // being static, it is one instance shared by all MobileLoginReq objects.
        this.stClient = (ClientInfo) jceInputStream.readStruct(cache_stClient, 2, false);
        this.stClientType = jceInputStream.readInt(this.stClientType, 3, false);
        this.iRegChannel = jceInputStream.readInt(this.iRegChannel, 4, false);
        this.sCode = jceInputStream.readString(5, false);
        this.sCodeID = jceInputStream.readString(6, false);
        this.sEnPassWord = jceInputStream.readString(7, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
    }

    static ClientInfo cache_stClient = new ClientInfo();
    static int cache_stClientType = 0;
}
