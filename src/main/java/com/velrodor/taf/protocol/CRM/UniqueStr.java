/*
 * Encodes and decodes three optional strings under tags 0, 1 and 2, with writeTo skipping any that
 * are null and readFrom reading each tag as not required. A default instance holds empty strings,
 * not nulls, so writing it emits all three tags. The inherited precision flag passes from endRead
 * into the next beginWrite.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * UniqueID
 */
public final class UniqueStr extends JceStruct {

    public String sUserID = "";

    public String sGUID = "";

    public String sUniqueID = "";

    public UniqueStr() {
    }

    public UniqueStr(String sUserID, String sGUID, String sUniqueID) {
        this.sUserID = sUserID;
        this.sGUID = sGUID;
        this.sUniqueID = sUniqueID;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.beginWrite(_jce_double_precision_);
        if (this.sUserID != null) {
            jceBuffer.writeString(this.sUserID, 0);
        }
        if (this.sGUID != null) {
            jceBuffer.writeString(this.sGUID, 1);
        }
        if (this.sUniqueID != null) {
            jceBuffer.writeString(this.sUniqueID, 2);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // All three reads pass false, so none of these tags has to be present in the input.
        this.sUserID = jceInputStream.readString(0, false);
        this.sGUID = jceInputStream.readString(1, false);
        this.sUniqueID = jceInputStream.readString(2, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }
}
