/*
 * Builds a request with an access token at tag 0 and a boolean at tag 1, plus a version, two
 * strings and a nested ClientToken at tags 2 to 5. The first two tags are read with the flag true
 * and always written. The rest are read with the flag false and written only when non-null. The
 * nested ClientToken is decoded through the static cache_clientToken template.
 */
package com.velrodor.taf.protocol.PStock;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GPSReq extends JceStruct {

    public String accessToken = "";
    /**
     * Defaults to true, so an instance built with no arguments writes true at tag 1 unless the
     * field is changed.
     */
    public boolean inc = true;
    public String version = "";
    public String sXua = "";
    public String sGuid = "";
    public ClientToken clientToken = null;

    public GPSReq() {

    }

    @Override
    public void display(StringBuilder displayer, int indent) {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();

        accessToken = jceInputStream.readString(0, true);
        inc = jceInputStream.read(inc, 1, true);
        version = jceInputStream.readString(2, false);
        sXua = jceInputStream.readString(3, false);
        sGuid = jceInputStream.readString(4, false);
        // cache_clientToken serves as the read template for tag 5, and the result is cast to
        // ClientToken.
        clientToken = (ClientToken) jceInputStream.read(cache_clientToken, 5, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer out) {

        out.setDoublePrecision(_jce_double_precision_);
        out.write(accessToken, 0);
        out.write(inc, 1);
        if (version != null) {
            out.write(version, 2);
        }
        if (sXua != null) {
            out.write(sXua, 3);
        }
        if (sGuid != null) {
            out.write(sGuid, 4);
        }
        if (clientToken != null) {
            out.write(clientToken, 5);
        }
        out.finishWrite();
    }

    /**
     * Stores every argument as passed. Passing null for any of the four reference fields after tag
     * 1 simply drops that tag on write.
     */
    public GPSReq(String accessToken, boolean inc, String version, String sXua, String sGuid, ClientToken clientToken) {
        this.accessToken = accessToken;
        this.inc = inc;
        this.version = version;
        this.sXua = sXua;
        this.sGuid = sGuid;
        this.clientToken = clientToken;
    }

    static ClientToken cache_clientToken = new ClientToken();
}
