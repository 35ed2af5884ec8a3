/*
 * Holds five optional account strings and converts them to and from the tagged JCE format.
 * readFrom pulls tags 0 to 4 from a JceInputStream in tag order, and writeTo pushes the same tags
 * into a JceBuffer. The tag numbers are the wire contract, so a field's tag must stay the same in
 * both methods for a round trip to land values in the right fields.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class AcctInfo extends JceStruct {
    public String sUserName = "";
    public String sAcct = "";
    public String sMobile = "";
    public String sBind_type = "";
    public String sClient_id = "";

    public AcctInfo() {
    }

    /**
     * Every readString call passes false as its flag, and writeTo matches this by guarding each of
     * these fields with a null check.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        this.sUserName = inputStream.readString(0, false);
        this.sAcct = inputStream.readString(1, false);
        this.sMobile = inputStream.readString(2, false);
        this.sBind_type = inputStream.readString(3, false);
        this.sClient_id = inputStream.readString(4, false);
        this._jce_double_precision_ = inputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        // Copies this struct's double-precision setting onto the buffer before any tag is written;
        // readFrom restores the field only after all tags are read.
        buffer.setDoublePrecision(this._jce_double_precision_);
        if(this.sUserName != null) {
            buffer.writeString(this.sUserName, 0);
        }

        if(this.sAcct != null) {
            buffer.writeString(this.sAcct, 1);
        }

        if(this.sMobile != null) {
            buffer.writeString(this.sMobile, 2);
        }

        if(this.sBind_type != null) {
            buffer.writeString(this.sBind_type, 3);
        }

        if(this.sClient_id != null) {
            buffer.writeString(this.sClient_id, 4);
        }

        buffer.endWrite();
    }

    /**
     * Stores the arguments as given; a null string is skipped by writeTo, so sMobile null emits
     * tags 0, 1, 3 and 4 only.
     */
    public AcctInfo(String sUserName, String sAcct, String sMobile, String sBind_type, String sClient_id) {
        this.sUserName = sUserName;
        this.sAcct = sAcct;
        this.sMobile = sMobile;
        this.sBind_type = sBind_type;
        this.sClient_id = sClient_id;
    }

    @Override
    public void display(StringBuilder builder, int indent) {
    }
}
