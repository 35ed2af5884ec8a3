/*
 * Groups three optional identifier strings, sUserID, sGUID and sUniqueID, which SendCodeReq and
 * ConfirmCodeReq nest at tag 4. Each is written only when non-null and read from tags 0 to 2 with
 * false as the last argument.
 */
package com.velrodor.taf.protocol.COMMON;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 用来唯一标识一个人的信息，可传可不传
 */
public final class UniqueStr extends JceStruct {
    public String sUserID = "";
    public String sGUID = "";
    public String sUniqueID = "";

    public UniqueStr() {
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        // Like the other structs, it sets the double-precision flag on the buffer before writing
        // and finishes with endWrite.
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (this.sUserID != null) {
            jceBuffer.write(this.sUserID, 0);
        }
        if (this.sGUID != null) {
            jceBuffer.write(this.sGUID, 1);
        }
        if (this.sUniqueID != null) {
            jceBuffer.write(this.sUniqueID, 2);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sUserID = jceInputStream.readString(0, false);
        this.sGUID = jceInputStream.readString(1, false);
        this.sUniqueID = jceInputStream.readString(2, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    /**
     * Null arguments are kept as they are, and writeTo then leaves them out.
     */
    public UniqueStr(String sUserID, String sGUID, String sUniqueID) {
        this.sUserID = sUserID;
        this.sGUID = sGUID;
        this.sUniqueID = sUniqueID;
    }
}
