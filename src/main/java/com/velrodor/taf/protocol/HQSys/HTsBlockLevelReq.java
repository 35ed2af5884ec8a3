/*
 * Carries a request of a header struct at tag 0 and a String array at tag 1. readFrom decodes both
 * against static prototypes built in the static block, and writeTo writes only whichever of the
 * two is non-null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HTsBlockLevelReq extends JceStruct {
    static HeaderInfo cache_stHeader;
    static String[] cache_vBlockCode;
    public HeaderInfo stHeader = null;
    public String[] vBlockCode = null;

    public HTsBlockLevelReq() {
    }

    @Override
    public void display(StringBuilder res, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        this.stHeader = (HeaderInfo) input.read(cache_stHeader, 0, false);
        // The one-element String prototype only selects the string-array read for tag 1.
        this.vBlockCode = input.read(cache_vBlockCode, 1, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            output.write(this.stHeader, 0);
        }
        // Only null is skipped, so an empty array is still sent.
        if (this.vBlockCode != null) {
            output.write(this.vBlockCode, 1);
        }
        output.endWrite();
    }

    public HTsBlockLevelReq(HeaderInfo stHeader, String[] vBlockCode) {
        this.stHeader = stHeader;
        this.vBlockCode = vBlockCode;
    }

    static {
        cache_stHeader = new HeaderInfo();
        // Single empty-string element used as the element-type prototype for vBlockCode.
        String[] blockCodeCache = new String[1];
        cache_vBlockCode = blockCodeCache;
        blockCodeCache[0] = "";
    }
}
