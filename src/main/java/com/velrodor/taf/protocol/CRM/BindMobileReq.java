/*
 * Request struct with a token, a nested Client and three more strings on JCE tags 0 to 4. readFrom
 * reads them in tag order with every flag false, using a static Client prototype for tag 1.
 * writeTo writes back the same tags and skips any field that is null. The tag numbers tie the two
 * methods together and must match whatever peer reads or writes this struct.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class BindMobileReq extends JceStruct {
    /**
     * Prototype passed to readStruct for tag 1; because it is static, all instances share it.
     */
    static Client cache_stClientInfo = new Client();
    public String sToken = "";
    /**
     * Null by default, so tag 1 is absent from writeTo output until a Client is supplied.
     */
    public Client stClientInfo = null;
    public String sMobile = "";
    public String sCode = "";
    public String sCodeID = "";

    public BindMobileReq() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        this.sToken = inputStream.readString(0, false);
        this.stClientInfo = (Client)inputStream.readStruct(cache_stClientInfo, 1, false);
        this.sMobile = inputStream.readString(2, false);
        this.sCode = inputStream.readString(3, false);
        this.sCodeID = inputStream.readString(4, false);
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

        if(this.sMobile != null) {
            buffer.writeString(this.sMobile, 2);
        }

        if(this.sCode != null) {
            buffer.writeString(this.sCode, 3);
        }

        if(this.sCodeID != null) {
            buffer.writeString(this.sCodeID, 4);
        }

        buffer.endWrite();
    }

    /**
     * References are kept as given; for example, passing null for sCode and sCodeID makes writeTo
     * emit tags 0, 1 and 2 only.
     */
    public BindMobileReq(String sToken, Client stClientInfo, String sMobile, String sCode, String sCodeID) {
        this.sToken = sToken;
        this.stClientInfo = stClientInfo;
        this.sMobile = sMobile;
        this.sCode = sCode;
        this.sCodeID = sCodeID;
    }

    @Override
    public void display(StringBuilder builder, int indent) {
    }
}
