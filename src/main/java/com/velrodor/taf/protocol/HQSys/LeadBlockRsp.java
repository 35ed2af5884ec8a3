/*
 * Response wrapping an array of SLeadBlkInfo under tag 0. Decoding reads the array as optional
 * against a shared sample element, then the double-precision setting; encoding writes the setting,
 * the array if non-null, and closes with endWrite.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.protocol.IC.SLeadBlkInfo;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class LeadBlockRsp extends JceStruct {
    /**
     * One shared sample element, built once in the static block, given to readArray on every
     * decode.
     */
    static SLeadBlkInfo[] cache_vecData = new SLeadBlkInfo[1];
    public SLeadBlkInfo[] vecData = null;

    static {
        cache_vecData[0] = new SLeadBlkInfo();
    }

    public LeadBlockRsp() {
    }

    public LeadBlockRsp(SLeadBlkInfo[] vecData) {
        this.vecData = vecData;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.vecData = (SLeadBlkInfo[]) jceInputStream.readArray(cache_vecData, 0, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.writeDoublePrecision(this._jce_double_precision_);
        if (this.vecData != null) {
            jceBuffer.writeArray(this.vecData, 0);
        }
        jceBuffer.endWrite();
    }
}
