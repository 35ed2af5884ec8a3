/*
 * Carries four client-identifying strings at tags 0 to 3. readFrom reads each one with the flag
 * false. writeTo writes each one only when it is non-null, so a null field is simply absent from
 * the output.
 */
package com.velrodor.taf.protocol.PStock;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class Client extends JceStruct {

    /**
     * All four fields default to empty strings, so a freshly constructed Client writes all four
     * tags.
     */
    public String sXUA = "";
    public String sIMEI = "";
    public String sGUID = "";
    public String sClientIP = "";

    public Client() {

    }

    @Override
    public void display(StringBuilder displayer, int indent) {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();

        sXUA = jceInputStream.readString(0, false);
        sIMEI = jceInputStream.readString(1, false);
        sGUID = jceInputStream.readString(2, false);
        sClientIP = jceInputStream.readString(3, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer out) {

        out.setDoublePrecision(_jce_double_precision_);
        if (sXUA != null) {
            out.write(sXUA, 0);
        }
        if (sIMEI != null) {
            out.write(sIMEI, 1);
        }
        if (sGUID != null) {
            out.write(sGUID, 2);
        }
        if (sClientIP != null) {
            out.write(sClientIP, 3);
        }
        out.finishWrite();
    }

    /**
     * Stores the four strings as given. Any string passed as null is left out by writeTo.
     */
    public Client(String sXUA, String sIMEI, String sGUID, String sClientIP) {
        this.sXUA = sXUA;
        this.sIMEI = sIMEI;
        this.sGUID = sGUID;
        this.sClientIP = sClientIP;
    }

}
