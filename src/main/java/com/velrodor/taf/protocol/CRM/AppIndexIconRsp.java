/*
 * Carries a result code, a message and an optional array of IconInfo records in JCE form. readFrom
 * reads tags 0 and 1 with the flag true and tag 2 with false. writeTo mirrors that by writing the
 * first two unconditionally and the array only when non-null.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class AppIndexIconRsp extends JceStruct {
    /**
     * One-element prototype array handed to readArray for tag 2; its single slot is filled by the
     * static block.
     */
    static IconInfo[] cache_stIconInfo = new IconInfo[1];
    public int iRet = 0;
    public String sMsg = "";
    public IconInfo[] stIconInfo = null;

    public AppIndexIconRsp() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        // The current iRet value is passed in alongside tag 0.
        this.iRet = inputStream.readInt(this.iRet, 0, true);
        this.sMsg = inputStream.readString(1, true);
        this.stIconInfo = (IconInfo[])inputStream.readArray(cache_stIconInfo, 2, false);
        this._jce_double_precision_ = inputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        buffer.writeInt(this.iRet, 0);
        // Unlike the array, sMsg has no null check, matching the true flag used to read tag 1.
        buffer.writeString(this.sMsg, 1);
        if(this.stIconInfo != null) {
            buffer.writeArray(this.stIconInfo, 2);
        }

        buffer.endWrite();
    }

    public AppIndexIconRsp(int iRet, String sMsg, IconInfo[] stIconInfo) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.stIconInfo = stIconInfo;
    }

    @Override
    public void display(StringBuilder builder, int indent) {
    }

    static {
        // Runs after the field initializer above in textual order, so the array already exists
        // when its slot is filled.
        cache_stIconInfo[0] = new IconInfo();
    }
}
