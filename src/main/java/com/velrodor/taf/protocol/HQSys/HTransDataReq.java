/*
 * Carries a request as seven tagged fields, tags 0 to 6, which readFrom fills from a
 * JceInputStream and writeTo emits into a JceBuffer in the same ascending tag order. Both methods
 * share the static prototype cache_stHeader, built in the static block, which tells the stream
 * what struct type to decode at tag 0. The no-argument constructor leaves the defaults for
 * readFrom to overwrite, and the other constructor sets every field before writing.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HTransDataReq extends JceStruct {
    static HeaderInfo cache_stHeader;
    static int cache_ePushFlag;
    static int cache_eTransType;
    public HeaderInfo stHeader = null;
    public String sCode = "";
    public int ePushFlag = 0;
    public int iStatPos = 0;
    public int iWantNum = 0;
    public int eTransType = 0;
    public int iReversePos = 0;

    public HTransDataReq() {
    }

    @Override
    public void display(StringBuilder res, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        // Each read is optional and receives the current field value as its fallback, so a tag
        // missing from the input leaves a primitive field unchanged; tag 0 receives the shared
        // prototype instead.
        this.stHeader = (HeaderInfo) input.read(cache_stHeader, 0, false);
        this.sCode = input.readString(1, false);
        this.ePushFlag = input.read(this.ePushFlag, 2, false);
        this.iStatPos = input.read(this.iStatPos, 3, false);
        this.iWantNum = input.read(this.iWantNum, 4, false);
        this.eTransType = input.read(this.eTransType, 5, false);
        this.iReversePos = input.read(this.iReversePos, 6, false);
        // Keeps the stream's double-precision setting so that a later writeTo of this object
        // applies the same one.
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        // Null references are omitted, so a reader finds those tags absent; the five int fields
        // below are always written, even when zero.
        if (this.stHeader != null) {
            output.write(this.stHeader, 0);
        }
        if (this.sCode != null) {
            output.write(this.sCode, 1);
        }
        output.write(this.ePushFlag, 2);
        output.write(this.iStatPos, 3);
        output.write(this.iWantNum, 4);
        output.write(this.eTransType, 5);
        output.write(this.iReversePos, 6);
        output.endWrite();
    }

    /**
     * Stores each argument as given, with no copy of the header or defaulting of a null sCode.
     */
    public HTransDataReq(HeaderInfo stHeader, String sCode, int ePushFlag, int iStatPos, int iWantNum, int eTransType, int iReversePos) {
        this.stHeader = stHeader;
        this.sCode = sCode;
        this.ePushFlag = ePushFlag;
        this.iStatPos = iStatPos;
        this.iWantNum = iWantNum;
        this.eTransType = eTransType;
        this.iReversePos = iReversePos;
    }

    static {
        cache_stHeader = new HeaderInfo();
        cache_ePushFlag = 0;
        cache_eTransType = 0;
    }
}
