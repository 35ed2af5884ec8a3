/*
 * Holds a byte array and a string and serializes them at tags 1 and 2. Both fields are references,
 * so writeTo leaves out whichever is null, and readFrom passes a prototype array so the stream can
 * decode the bytes.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FHeaderInfo extends JceStruct {
    /**
     * Shared one-byte prototype passed to read to select the byte-array decoding; the value stored
     * into vGuid is what read returns, not this array.
     */
    static byte[] cache_vGuid;

    static {
        cache_vGuid = new byte[1];
        cache_vGuid[0] = 0;
    }

    public FHeaderInfo() {
        vGuid = null;
        sXua = "";
    }

    public FHeaderInfo(byte[] vGuid, String sXua) {
        this.vGuid = null;
        this.sXua = "";
        this.vGuid = vGuid;
        this.sXua = sXua;
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    public byte[] vGuid;
    public String sXua;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.vGuid = jceInputStream.read(cache_vGuid, 1, false);
        this.sXua = jceInputStream.readString(2, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();

    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        // A null vGuid is skipped, so the output then has no tag 1 at all.
        if (this.vGuid != null) {
            jceOutputStream.write(this.vGuid, 1);
        }

        // Same rule for sXua: null means tag 2 is absent from the output.
        if (this.sXua != null) {
            jceOutputStream.write(this.sXua, 2);
        }

        jceOutputStream.endWrite();
    }
}
