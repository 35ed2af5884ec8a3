/*
 * Four optional client strings on JCE tags 0 to 3, each read with the flag false and written only
 * when non-null. ClientToken and CommonLoginReq embed it as a nested struct through a static
 * prototype.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ClientInfo extends JceStruct {
    public String sXua = "";
    /**
     * sGuid is on tag 1 and sImei on tag 2, the opposite order from Client, so bytes written by
     * one class decode into the wrong fields of the other.
     */
    public String sGuid = "";
    public String sImei = "";
    public String sClientIP = "";

    public ClientInfo() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        this.sXua = inputStream.readString(0, false);
        this.sGuid = inputStream.readString(1, false);
        this.sImei = inputStream.readString(2, false);
        this.sClientIP = inputStream.readString(3, false);
        this._jce_double_precision_ = inputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        if(this.sXua != null) {
            buffer.writeString(this.sXua, 0);
        }

        if(this.sGuid != null) {
            buffer.writeString(this.sGuid, 1);
        }

        if(this.sImei != null) {
            buffer.writeString(this.sImei, 2);
        }

        if(this.sClientIP != null) {
            buffer.writeString(this.sClientIP, 3);
        }

        buffer.endWrite();
    }

    /**
     * For example, ClientInfo(x, null, y, null) makes writeTo emit only tags 0 and 2.
     */
    public ClientInfo(String sXua, String sGuid, String sImei, String sClientIP) {
        this.sXua = sXua;
        this.sGuid = sGuid;
        this.sImei = sImei;
        this.sClientIP = sClientIP;
    }

    @Override
    public void display(StringBuilder builder, int indent) {
    }
}
