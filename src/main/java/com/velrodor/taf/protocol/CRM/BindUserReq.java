/*
 * Request carrying seven JCE tags: two leading strings, an optional name, two nested structs and
 * two more optional strings. readFrom reads tags 0 to 6 in order, using static prototypes for the
 * nested ExtUserInfo and Client, and writeTo writes the same tags. Tags 0 and 1 are read with the
 * flag true and written with no null check. The other five are read with false and written only
 * when non-null.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class BindUserReq extends JceStruct {
    /**
     * Prototypes handed to readStruct for tags 3 and 4; both are static and so shared by all
     * instances.
     */
    static ExtUserInfo cache_stExUserInfo = new ExtUserInfo();
    static Client cache_stClientInfo = new Client();
    public String sThirdPlat = "";
    public String sUnionId = "";
    public String sUserName = "";
    public ExtUserInfo stExUserInfo = null;
    public Client stClientInfo = null;
    public String sOpenId = "";
    public String sToken = "";

    public BindUserReq() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        // Tags 0 and 1 are the only ones here read with true.
        this.sThirdPlat = inputStream.readString(0, true);
        this.sUnionId = inputStream.readString(1, true);
        this.sUserName = inputStream.readString(2, false);
        this.stExUserInfo = (ExtUserInfo)inputStream.readStruct(cache_stExUserInfo, 3, false);
        this.stClientInfo = (Client)inputStream.readStruct(cache_stClientInfo, 4, false);
        this.sOpenId = inputStream.readString(5, false);
        this.sToken = inputStream.readString(6, false);
        this._jce_double_precision_ = inputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        // Both leading strings default to empty in the no-argument constructor, so they reach
        // these calls non-null unless null was passed to the seven-argument constructor or
        // assigned later.
        buffer.writeString(this.sThirdPlat, 0);
        buffer.writeString(this.sUnionId, 1);
        if(this.sUserName != null) {
            buffer.writeString(this.sUserName, 2);
        }

        if(this.stExUserInfo != null) {
            buffer.writeStruct(this.stExUserInfo, 3);
        }

        if(this.stClientInfo != null) {
            buffer.writeStruct(this.stClientInfo, 4);
        }

        if(this.sOpenId != null) {
            buffer.writeString(this.sOpenId, 5);
        }

        if(this.sToken != null) {
            buffer.writeString(this.sToken, 6);
        }

        buffer.endWrite();
    }

    /**
     * For example, passing null for stExUserInfo and sOpenId makes writeTo emit tags 0, 1, 2, 4
     * and 6.
     */
    public BindUserReq(String sThirdPlat, String sUnionId, String sUserName, ExtUserInfo stExUserInfo, Client stClientInfo, String sOpenId, String sToken) {
        this.sThirdPlat = sThirdPlat;
        this.sUnionId = sUnionId;
        this.sUserName = sUserName;
        this.stExUserInfo = stExUserInfo;
        this.stClientInfo = stClientInfo;
        this.sOpenId = sOpenId;
        this.sToken = sToken;
    }

    @Override
    public void display(StringBuilder builder, int indent) {
    }
}
