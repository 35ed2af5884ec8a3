/*
 * Serializes a user's extra-info update as five optional fields: token at tag 0, Client struct at
 * tag 1, then nickname, sex and remark strings at tags 2 to 4. writeTo omits null fields, and
 * readFrom reads every tag as not required, decoding the Client through a shared static prototype.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 用户更新其他信息请求
 */
public final class UpdateExInfoReq extends JceStruct {

    /**
     * Static Client prototype created once at class load and given to readStruct for tag 1 by
     * every instance.
     */
    static Client cache_stClientInfo;

    public String sToken = "";

    public Client stClientInfo = null;

    public String sNickName = "";

    public String sSex = "";

    public String sRemark = "";

    public UpdateExInfoReq() {
    }

    public UpdateExInfoReq(String sToken, Client stClientInfo, String sNickName, String sSex, String sRemark) {
        this.sToken = sToken;
        this.stClientInfo = stClientInfo;
        this.sNickName = sNickName;
        this.sSex = sSex;
        this.sRemark = sRemark;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.beginWrite(_jce_double_precision_);
        if (this.sToken != null) {
            jceBuffer.writeString(this.sToken, 0);
        }
        // Strings default to empty but the Client defaults to null, so a new UpdateExInfoReq()
        // writes tags 0, 2, 3 and 4 and leaves out tag 1.
        if (this.stClientInfo != null) {
            jceBuffer.writeStruct(this.stClientInfo, 1);
        }
        if (this.sNickName != null) {
            jceBuffer.writeString(this.sNickName, 2);
        }
        if (this.sSex != null) {
            jceBuffer.writeString(this.sSex, 3);
        }
        if (this.sRemark != null) {
            jceBuffer.writeString(this.sRemark, 4);
        }
        jceBuffer.endWrite();
    }

    static {
        cache_stClientInfo = new Client();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sToken = jceInputStream.readString(0, false);
        this.stClientInfo = (Client) jceInputStream.readStruct(cache_stClientInfo, 1, false);
        this.sNickName = jceInputStream.readString(2, false);
        this.sSex = jceInputStream.readString(3, false);
        this.sRemark = jceInputStream.readString(4, false);
        // Stores the precision flag returned by endRead so that a later writeTo of this object
        // passes it to beginWrite.
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }
}
