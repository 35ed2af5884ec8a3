/*
 * Carries an unbind-user request as a tagged struct. writeTo puts each field under a fixed tag
 * from 0 to 5, and readFrom reads the same tags back in the same order, so the two methods must
 * change together. Tags 0 and 1 are read as required and are written with no null check. Tags 2 to
 * 5 are optional and are skipped on write when null. The static Client prototype is handed to
 * readStruct on every decode, and the inherited precision flag saved by endRead is reused by the
 * next beginWrite.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 解绑用户请求包
 */
public final class UnbindUserReq extends JceStruct {

    /**
     * Built once in the static block and shared by all instances; passed to readStruct as the
     * Client prototype for tag 5.
     */
    static Client cache_stClientInfo;

    public String sThirdPlat = "";

    public String sUnionId = "";

    public String sUserName = "";

    public String sOpenId = "";

    public String sToken = "";

    public Client stClientInfo = null;

    public UnbindUserReq() {
    }

    public UnbindUserReq(String sThirdPlat, String sUnionId, String sUserName, String sOpenId, String sToken, Client stClientInfo) {
        this.sThirdPlat = sThirdPlat;
        this.sUnionId = sUnionId;
        this.sUserName = sUserName;
        this.sOpenId = sOpenId;
        this.sToken = sToken;
        this.stClientInfo = stClientInfo;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.beginWrite(_jce_double_precision_);
        // Tags 0 and 1 have no null guard, which matches the true required flag used for them in
        // readFrom.
        jceBuffer.writeString(this.sThirdPlat, 0);
        jceBuffer.writeString(this.sUnionId, 1);
        if (this.sUserName != null) {
            jceBuffer.writeString(this.sUserName, 2);
        }
        if (this.sOpenId != null) {
            jceBuffer.writeString(this.sOpenId, 3);
        }
        if (this.sToken != null) {
            jceBuffer.writeString(this.sToken, 4);
        }
        if (this.stClientInfo != null) {
            jceBuffer.writeStruct(this.stClientInfo, 5);
        }
        jceBuffer.endWrite();
    }

    static {
        cache_stClientInfo = new Client();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sThirdPlat = jceInputStream.readString(0, true);
        this.sUnionId = jceInputStream.readString(1, true);
        this.sUserName = jceInputStream.readString(2, false);
        this.sOpenId = jceInputStream.readString(3, false);
        this.sToken = jceInputStream.readString(4, false);
        this.stClientInfo = (Client) jceInputStream.readStruct(cache_stClientInfo, 5, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }
}
