/*
 * Carries a request as three tagged fields that readFrom decodes and writeTo encodes through the
 * JCE stream classes: a string at tag 0, an array of StkCodeInfo at tag 1 and an int at tag 2.
 * Both methods walk the tags in ascending order. The precision flag captured on read is handed
 * back to the buffer on write.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInput;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StockTagInfoReq extends JceStruct {
    /**
     * One-element prototype whose element, filled in the static block, tells readArray which type
     * to build for tag 1.
     */
    static StkCodeInfo[] cache_stkCodeInfos = new StkCodeInfo[1];
    public String sBusId = "";
    public StkCodeInfo[] stkCodeInfos = null;
    public int iWantNum = -1;

    static {
        cache_stkCodeInfos[0] = new StkCodeInfo();
    }

    public StockTagInfoReq() {
    }

    @Override
    public void readFrom(JceInput jceInput) {
        jceInput.beginRead();
        sBusId = jceInput.readString(0, false);
        // Tag 1 is the only tag read as required (true); iWantNum below passes its own -1 as the
        // fallback for a missing tag 2.
        stkCodeInfos = (StkCodeInfo[]) jceInput.readArray(cache_stkCodeInfos, 1, true);
        iWantNum = jceInput.readInt(iWantNum, 2, false);
        _jce_double_precision_ = jceInput.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (this.sBusId != null) {
            jceBuffer.writeString(this.sBusId, 0);
        }
        jceBuffer.writeArray(stkCodeInfos, 1);
        jceBuffer.writeInt(iWantNum, 2);
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public StockTagInfoReq(String sBusId, StkCodeInfo[] stkCodeInfos, int iWantNum) {
        this.sBusId = sBusId;
        this.stkCodeInfos = stkCodeInfos;
        this.iWantNum = iWantNum;
    }
}
