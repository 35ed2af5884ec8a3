/*
 * Holds a byte array vGuid and a string sXua under Jce tags 1 and 2; writeTo leaves out whichever
 * of the two is null.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class IndexClientInfo extends JceStruct {

    /**
     * One-byte sample array, set in the static block, passed to read for tag 1 and shared by every
     * instance.
     */
    static byte[] cache_vGuid;

    public String sXua = "";

    public byte[] vGuid = null;

    public IndexClientInfo() {
    }

    @Override
    public void display(StringBuilder stringbuilder, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.vGuid = jceInputStream.read(cache_vGuid, 1, false);
        this.sXua = jceInputStream.readString(2, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(_jce_double_precision_);
        if (this.vGuid != null) {
            jceBuffer.write(this.vGuid, 1);
        }
        if (this.sXua != null) {
            jceBuffer.write(this.sXua, 2);
        }
        jceBuffer.endWrite();
    }

    /**
     * Arguments are stored as given; a null sXua replaces the empty-string default and is then
     * skipped by writeTo.
     */
    public IndexClientInfo(byte[] vGuid, String sXua) {
        this.vGuid = vGuid;
        this.sXua = sXua;
    }

    static {
        cache_vGuid = new byte[1];
        cache_vGuid[0] = 0;
    }
}
