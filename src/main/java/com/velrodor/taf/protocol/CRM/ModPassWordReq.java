/*
 * Encodes a password-change request as four optional tagged fields: a token string, a nested
 * Client struct, and old and new password strings. writeTo emits each one at tags 0 to 3 only when
 * it is non-null, and readFrom reads each tag with the flag set to false. Setting all four to null
 * therefore yields no field tags at all.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 修改密码请求
 */
public final class ModPassWordReq extends JceStruct {

    public String sToken = "";
    public Client stClientInfo = null;
    /**
     * 旧密码
     */
    public String sEnOldPassWord = "";
    /**
     * 新密码
     */
    public String sEnNewPassWord = "";

    public ModPassWordReq() {
    }

    /**
     * Stores references without copying or validation; any null argument drops that tag on write.
     */
    public ModPassWordReq(String sToken, Client stClientInfo, String sEnOldPassWord, String sEnNewPassWord) {
        this.sToken = sToken;
        this.stClientInfo = stClientInfo;
        this.sEnOldPassWord = sEnOldPassWord;
        this.sEnNewPassWord = sEnNewPassWord;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (null != sToken) {
            jceBuffer.writeString(sToken, 0);
        }
        if (null != stClientInfo) {
            jceBuffer.writeStruct(stClientInfo, 1);
        }
        if (null != sEnOldPassWord) {
            jceBuffer.writeString(sEnOldPassWord, 2);
        }
        if (null != sEnNewPassWord) {
            jceBuffer.writeString(sEnNewPassWord, 3);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sToken = jceInputStream.readString(0, false);
        this.stClientInfo = (Client) jceInputStream.readStruct(cache_stClientInfo, 1, false);
        this.sEnOldPassWord = jceInputStream.readString(2, false);
        this.sEnNewPassWord = jceInputStream.readString(3, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
    }

    /**
     * Passed to readStruct at tag 1 for the Client type; this is Client, not the ClientInfo used
     * by the login requests.
     */
    static Client cache_stClientInfo = new Client();
}
