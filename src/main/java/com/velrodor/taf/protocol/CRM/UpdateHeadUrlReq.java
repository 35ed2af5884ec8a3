/*
 * Packs an avatar update request: token string at tag 0, Client struct at tag 1, raw image bytes
 * at tag 2 and image type string at tag 3. Each field is written only when non-null and read as
 * optional. readStruct and readBytes are given static prototypes built at class load.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 用户更新头像请求
 */
public final class UpdateHeadUrlReq extends JceStruct {

    static Client cache_stClientInfo;

    /**
     * One-byte array holding 0, set up in the second static block and passed to readBytes as the
     * byte-array prototype for tag 2.
     */
    static byte[] cache_stContent;

    public String sToken = "";

    public Client stClientInfo = null;

    /**
     * Defaults to null, so unless it is set, writeTo leaves out tag 2 while still writing an empty
     * image type at tag 3.
     */
    public byte[] stContent = null;

    public String sImageType = "";

    public UpdateHeadUrlReq() {
    }

    public UpdateHeadUrlReq(String sToken, Client stClientInfo, byte[] stContent, String sImageType) {
        this.sToken = sToken;
        this.stClientInfo = stClientInfo;
        // Keeps the caller's array reference, so later changes to that array show up in the next
        // writeTo.
        this.stContent = stContent;
        this.sImageType = sImageType;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.beginWrite(_jce_double_precision_);
        if (this.sToken != null) {
            jceBuffer.writeString(this.sToken, 0);
        }
        if (this.stClientInfo != null) {
            jceBuffer.writeStruct(this.stClientInfo, 1);
        }
        if (this.stContent != null) {
            jceBuffer.writeBytes(this.stContent, 2);
        }
        if (this.sImageType != null) {
            jceBuffer.writeString(this.sImageType, 3);
        }
        jceBuffer.endWrite();
    }

    static {
        cache_stClientInfo = new Client();
    }

    static {
        cache_stContent = new byte[1];
        cache_stContent[0] = 0;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sToken = jceInputStream.readString(0, false);
        this.stClientInfo = (Client) jceInputStream.readStruct(cache_stClientInfo, 1, false);
        this.stContent = jceInputStream.readBytes(cache_stContent, 2, false);
        this.sImageType = jceInputStream.readString(3, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }
}
