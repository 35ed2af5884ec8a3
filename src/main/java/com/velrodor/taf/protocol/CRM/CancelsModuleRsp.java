/*
 * Response holding a result code on tag 0 and a message on tag 1; both are read with the flag true
 * and written without null checks.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CancelsModuleRsp extends JceStruct {
    public int iRet = 0;
    public String sMsg = "";

    public CancelsModuleRsp() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        // The current iRet, 0 for a default-built instance, is passed in with tag 0.
        this.iRet = inputStream.readInt(this.iRet, 0, true);
        this.sMsg = inputStream.readString(1, true);
        this._jce_double_precision_ = inputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        buffer.writeInt(this.iRet, 0);
        buffer.writeString(this.sMsg, 1);
        buffer.endWrite();
    }

    /**
     * A null sMsg passed here still reaches writeString, since writeTo has no guard for it.
     */
    public CancelsModuleRsp(int iRet, String sMsg) {
        this.iRet = iRet;
        this.sMsg = sMsg;
    }

    @Override
    public void display(StringBuilder builder, int indent) {
    }
}
