/*
 * Client identity struct with a byte array and a string at JCE tags 0 and 1. Either one is dropped
 * from the output when it is null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

@SuppressWarnings({"RedundantFieldInitialization", "UnusedDeclaration"})
public final class ClientInfo extends JceStruct {
    // A one-byte array, filled in the static block below, that is passed to the reader for tag 0
    // as its byte-array template.
    static byte[] cache_vGuid;

    static {
        cache_vGuid = new byte[1];
        cache_vGuid[0] = (byte) 0;
    }

    public byte[] vGuid = null;
    public String sXua = "";

    public ClientInfo() {

    }

    public ClientInfo(byte[] vGuid, String sXua) {
        this.vGuid = vGuid;
        this.sXua = sXua;
    }

    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // Unlike the struct reads in this package, no cast is needed, because this overload
        // returns byte[] directly.
        vGuid = jceInputStream.read(cache_vGuid, 0, false);
        sXua = jceInputStream.readString(1, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (null != vGuid) {
            jceBuffer.write(vGuid, 0);
        }
        if (null != sXua) {
            jceBuffer.write(sXua, 1);
        }
        jceBuffer.finishWrite();
    }

    public void display(StringBuilder sb, int indentLevel) {

    }
}
