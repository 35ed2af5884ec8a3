/*
 * Identifies a third-party account by a platform string plus two id strings. Tag 0 is written
 * unconditionally and read with the flag set to true. Tags 1 and 2 are written only when non-null
 * and read with false, so the platform string is the one field every encoding carries.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * openID
 */
public final class OpenInfo extends JceStruct {

    /**
     * 第三方平台标识字符串
     */
    public String sThirdPlat = "";
    public String sOpenID = "";
    public String sUionID = "";

    public OpenInfo() {
    }

    public OpenInfo(String sThirdPlat, String sOpenID, String sUionID) {
        this.sThirdPlat = sThirdPlat;
        this.sOpenID = sOpenID;
        this.sUionID = sUionID;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.writeString(sThirdPlat, 0);
        // Example: with sOpenID set to "x" and sUionID null, the encoding holds tags 0 and 1 only.
        if (null != sOpenID) {
            jceBuffer.writeString(sOpenID, 1);
        }
        if (null != sUionID) {
            jceBuffer.writeString(sUionID, 2);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sThirdPlat = jceInputStream.readString(0, true);
        this.sOpenID = jceInputStream.readString(1, false);
        this.sUionID = jceInputStream.readString(2, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
    }

}
