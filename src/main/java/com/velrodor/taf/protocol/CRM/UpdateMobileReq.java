/*
 * Encodes a mobile change request that carries both the old and the new number. The token is at
 * tag 0, the Client at tag 1, the old code and code ID at tags 2 and 3, and the new mobile, code
 * and code ID at tags 4 to 6. The old mobile sits last at tag 7, so tag order does not follow
 * field meaning, and writeTo and readFrom must keep the same numbers. Every field is skipped on
 * write when null and read as optional.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 用户更换手机请求
 */
public final class UpdateMobileReq extends JceStruct {

    /**
     * Static Client prototype built once and passed to readStruct for tag 1 by all instances.
     */
    static Client cache_stClientInfo;

    public String sToken = "";

    public Client stClientInfo = null;

    public String sOldCode = "";

    public String sOldCodeID = "";

    public String sNewMobile = "";

    public String sNewCode = "";

    public String sNewCodeID = "";

    public String sOldMobile = "";

    public UpdateMobileReq() {
    }

    /**
     * Parameters follow tag order 0 to 7, so the old mobile comes last, after the new code ID.
     */
    public UpdateMobileReq(String sToken, Client stClientInfo, String sOldCode, String sOldCodeID, String sNewMobile, String sNewCode, String sNewCodeID, String sOldMobile) {
        this.sToken = sToken;
        this.stClientInfo = stClientInfo;
        this.sOldCode = sOldCode;
        this.sOldCodeID = sOldCodeID;
        this.sNewMobile = sNewMobile;
        this.sNewCode = sNewCode;
        this.sNewCodeID = sNewCodeID;
        this.sOldMobile = sOldMobile;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.beginWrite(_jce_double_precision_);
        if (this.sToken != null) {
            jceBuffer.writeString(this.sToken, 0);
        }
        // In a default instance all seven strings are empty rather than null. writeTo therefore
        // emits tags 0 and 2 to 7, and only tag 1 is left out while stClientInfo is null.
        if (this.stClientInfo != null) {
            jceBuffer.writeStruct(this.stClientInfo, 1);
        }
        if (this.sOldCode != null) {
            jceBuffer.writeString(this.sOldCode, 2);
        }
        if (this.sOldCodeID != null) {
            jceBuffer.writeString(this.sOldCodeID, 3);
        }
        if (this.sNewMobile != null) {
            jceBuffer.writeString(this.sNewMobile, 4);
        }
        if (this.sNewCode != null) {
            jceBuffer.writeString(this.sNewCode, 5);
        }
        if (this.sNewCodeID != null) {
            jceBuffer.writeString(this.sNewCodeID, 6);
        }
        if (this.sOldMobile != null) {
            jceBuffer.writeString(this.sOldMobile, 7);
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
        this.sOldCode = jceInputStream.readString(2, false);
        this.sOldCodeID = jceInputStream.readString(3, false);
        this.sNewMobile = jceInputStream.readString(4, false);
        this.sNewCode = jceInputStream.readString(5, false);
        this.sNewCodeID = jceInputStream.readString(6, false);
        this.sOldMobile = jceInputStream.readString(7, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }
}
