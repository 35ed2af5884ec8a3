/*
 * Request with a token, a nested Client and a name on JCE tags 0, 1 and 2. All three are read with
 * the flag false and written only when non-null, so any subset of them can be left off the wire.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class BindReq extends JceStruct {
    /**
     * Static prototype given to readStruct for tag 1, shared by every instance.
     */
    static Client cache_stClientInfo = new Client();
    public String sToken = "";
    public Client stClientInfo = null;
    public String sName = "";

    public BindReq() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        this.sToken = inputStream.readString(0, false);
        this.stClientInfo = (Client)inputStream.readStruct(cache_stClientInfo, 1, false);
        this.sName = inputStream.readString(2, false);
        this._jce_double_precision_ = inputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        if(this.sToken != null) {
            buffer.writeString(this.sToken, 0);
        }

        if(this.stClientInfo != null) {
            buffer.writeStruct(this.stClientInfo, 1);
        }

        if(this.sName != null) {
            buffer.writeString(this.sName, 2);
        }

        buffer.endWrite();
    }

    /**
     * A null argument stays null and is then skipped by writeTo; for example, a null stClientInfo
     * yields tags 0 and 2 only.
     */
    public BindReq(String sToken, Client stClientInfo, String sName) {
        this.sToken = sToken;
        this.stClientInfo = stClientInfo;
        this.sName = sName;
    }

    @Override
    public void display(StringBuilder builder, int indent) {
    }
}
