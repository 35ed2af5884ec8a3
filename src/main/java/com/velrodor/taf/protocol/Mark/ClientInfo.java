/*
 * Holds four client strings and converts them to and from the tagged JCE binary form: readFrom
 * takes tags 0 to 3 from a JceInputStream and writeTo emits the same tags to a JceBuffer, so the
 * tag numbers in the two methods must stay matched.
 */
package com.velrodor.taf.protocol.Mark;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class ClientInfo extends JceStruct {
    public String sXua = "";
    public String sGuid = "";
    public String sImei = "";
    public String sClientIP = "";

    public ClientInfo() {}

    @Override
    public void readFrom(JceInputStream ois) {
        ois.beginRead();
        this.sXua = ois.readString(0, true);
        this.sGuid = ois.readString(1, true);
        // Tags 2 and 3 are read with the flag false, unlike tags 0 and 1, and writeTo leaves them
        // out when they are null.
        this.sImei = ois.readString(2, false);
        this.sClientIP = ois.readString(3, false);
        this._jce_double_precision_ = ois.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer os) {
        os.setDoublePrecision(this._jce_double_precision_);
        os.write(this.sXua, 0);
        os.write(this.sGuid, 1);
        if(this.sImei != null) {
            os.write(this.sImei, 2);
        }

        if(this.sClientIP != null) {
            os.write(this.sClientIP, 3);
        }

        os.endWrite();
    }

    public ClientInfo(String sXua, String sGuid, String sImei, String sClientIP) {
        this.sXua = sXua;
        this.sGuid = sGuid;
        this.sImei = sImei;
        this.sClientIP = sClientIP;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }
}
