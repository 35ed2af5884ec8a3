/*
 * Holds a request of an optional header at tag 0, a code string at tag 1 and a push flag at tag 2,
 * and converts it to and from the tagged binary form. readFrom reads all three as optional.
 * writeTo skips the header and the code when null but always writes the flag.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HVolPriceReq extends JceStruct {
    /**
     * Shared header prototype passed to read for tag 0 and built once in the static block.
     */
    static HeaderInfo cache_stHeader;
    static int cache_ePushFlag;
    public HeaderInfo stHeader = null;
    public String sCode = "";
    public int ePushFlag = 0;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        // The code is read with readString, so it needs no prototype.
        this.sCode = jceInputStream.readString(1, false);
        this.ePushFlag = jceInputStream.read(this.ePushFlag, 2, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (this.stHeader != null) {
            jceBuffer.write(this.stHeader, 0);
        }
        // sCode starts as an empty string, so tag 1 is present unless the field is set to null.
        if (this.sCode != null) {
            jceBuffer.write(this.sCode, 1);
        }
        // ePushFlag is a primitive and is written unconditionally before endWrite.
        jceBuffer.write(this.ePushFlag, 2);
        jceBuffer.endWrite();
    }

    public HVolPriceReq() {
    }

    public HVolPriceReq(HeaderInfo stHeader, String sCode, int ePushFlag) {
        this.stHeader = stHeader;
        this.sCode = sCode;
        this.ePushFlag = ePushFlag;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    static {
        cache_stHeader = new HeaderInfo();
    }
}
