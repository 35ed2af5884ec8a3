/*
 * Four optional client strings on JCE tags 0 to 3, each read with the flag false and written only
 * when non-null. Other structs in this package embed it by passing a static Client prototype to
 * readStruct and writing it with writeStruct.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class Client extends JceStruct {
    public String sXUA = "";
    /**
     * sIMEI is on tag 1 and sGUID on tag 2, the reverse of ClientInfo, so the two classes are not
     * interchangeable on the wire even though they hold similar fields.
     */
    public String sIMEI = "";
    public String sGUID = "";
    public String sClientIP = "";

    public Client() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        this.sXUA = inputStream.readString(0, false);
        this.sIMEI = inputStream.readString(1, false);
        this.sGUID = inputStream.readString(2, false);
        this.sClientIP = inputStream.readString(3, false);
        this._jce_double_precision_ = inputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        if(this.sXUA != null) {
            buffer.writeString(this.sXUA, 0);
        }

        if(this.sIMEI != null) {
            buffer.writeString(this.sIMEI, 1);
        }

        if(this.sGUID != null) {
            buffer.writeString(this.sGUID, 2);
        }

        if(this.sClientIP != null) {
            buffer.writeString(this.sClientIP, 3);
        }

        buffer.endWrite();
    }

    /**
     * A null argument leaves its tag out of writeTo's output.
     */
    public Client(String sXUA, String sIMEI, String sGUID, String sClientIP) {
        this.sXUA = sXUA;
        this.sIMEI = sIMEI;
        this.sGUID = sGUID;
        this.sClientIP = sClientIP;
    }

    @Override
    public void display(StringBuilder builder, int indent) {
    }
}
