/*
 * Serializes a request to change the bound mobile number using a password: token at tag 0, Client
 * at tag 1, then encrypted password, new mobile, code and code ID strings at tags 2 to 5. All six
 * fields are optional on both sides: writeTo skips nulls and readFrom passes false for each tag.
 * The Client is decoded through a static prototype shared by every instance, and the precision
 * flag read by endRead is kept for the next beginWrite.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 用户更新手机（密码方式）请求
 */
public final class UpdateMobileByPassReq extends JceStruct {

    /**
     * Created once in the static block; readFrom hands it to readStruct as the Client prototype
     * for tag 1.
     */
    static Client cache_stClientInfo;
    /**
     * token
     */
    public String sToken = "";

    public Client stClientInfo = null;
    /**
     * 密码加密
     */
    public String sEnPassWord = "";
    /**
     * 新的手机号码
     */
    public String sNewMobile = "";
    /**
     * 验证码
     */
    public String sNewCode = "";
    /**
     * 验证码ID
     */
    public String sNewCodeID = "";

    public UpdateMobileByPassReq() {
    }

    public UpdateMobileByPassReq(String sToken, Client stClientInfo, String sEnPassWord, String sNewMobile, String sNewCode, String sNewCodeID) {
        this.sToken = sToken;
        this.stClientInfo = stClientInfo;
        this.sEnPassWord = sEnPassWord;
        this.sNewMobile = sNewMobile;
        this.sNewCode = sNewCode;
        this.sNewCodeID = sNewCodeID;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.beginWrite(_jce_double_precision_);
        if (this.sToken != null) {
            jceBuffer.writeString(this.sToken, 0);
        }
        // With the default null Client, a fresh instance writes tags 0, 2, 3, 4 and 5 as empty
        // strings and omits tag 1.
        if (this.stClientInfo != null) {
            jceBuffer.writeStruct(this.stClientInfo, 1);
        }
        if (this.sEnPassWord != null) {
            jceBuffer.writeString(this.sEnPassWord, 2);
        }
        if (this.sNewMobile != null) {
            jceBuffer.writeString(this.sNewMobile, 3);
        }
        if (this.sNewCode != null) {
            jceBuffer.writeString(this.sNewCode, 4);
        }
        if (this.sNewCodeID != null) {
            jceBuffer.writeString(this.sNewCodeID, 5);
        }
        jceBuffer.endWrite();
    }

    static {
        cache_stClientInfo = new Client();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The reads must keep the same tag numbers as the writes in writeTo; renumbering a tag on
        // one side only breaks decoding on the other.
        jceInputStream.beginRead();
        this.sToken = jceInputStream.readString(0, false);
        this.stClientInfo = (Client) jceInputStream.readStruct(cache_stClientInfo, 1, false);
        this.sEnPassWord = jceInputStream.readString(2, false);
        this.sNewMobile = jceInputStream.readString(3, false);
        this.sNewCode = jceInputStream.readString(4, false);
        this.sNewCodeID = jceInputStream.readString(5, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }
}
