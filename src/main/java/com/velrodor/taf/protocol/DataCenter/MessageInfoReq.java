/*
 * Request body of four tagged fields: three strings under tags 0 to 2 and a boolean under tag 3.
 * writeTo serializes them after the precision flag, and readFrom restores them in the same tag
 * order before reading that flag back.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 该协议的请求结构体
 */
public final class MessageInfoReq extends JceStruct {
    public String sGuid;
    public String sXua;
    public String sUid;
    public boolean isAccount;

    public MessageInfoReq() {
        this.sGuid = "";
        this.sXua = "";
        this.sUid = "";
        this.isAccount = false;
    }

    public MessageInfoReq(String sGuid, String sXua, String sUid, boolean isAccount) {
        super();
        this.sGuid = sGuid;
        this.sXua = sXua;
        this.sUid = sUid;
        this.isAccount = isAccount;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.writeDoublePrecision(this._jce_double_precision_);
        // Null strings are left out of the output instead of being written, so the reader finds
        // those tags absent.
        if (this.sGuid != null) {
            jceBuffer.writeString(this.sGuid, 0);
        }
        if (this.sXua != null) {
            jceBuffer.writeString(this.sXua, 1);
        }
        if (this.sUid != null) {
            jceBuffer.writeString(this.sUid, 2);
        }
        jceBuffer.writeBoolean(this.isAccount, 3);
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.sGuid = jceInputStream.readString(0, false);
        this.sXua = jceInputStream.readString(1, false);
        this.sUid = jceInputStream.readString(2, false);
        // The boolean falls back to its current value, false after the no-argument constructor,
        // when tag 3 is missing.
        this.isAccount = jceInputStream.readBoolean(this.isAccount, 3, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder builder, int displayLevel) {
    }
}
