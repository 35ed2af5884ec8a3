/*
 * Response carrying an array of HMFlowRank rows at tag 1 and a long total at tag 2; no tag 0 is
 * used. writeTo omits the array when it is null, and readFrom reads both tags as optional using a
 * one-element template array.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMFlowRankRsp extends JceStruct
{
    static HMFlowRank[] cache_vMFlowRank;
    public HMFlowRank[] vMFlowRank = null;
    /**
     * Written as a long at tag 2 whatever the array length is, because the two values are set
     * independently of each other.
     */
    public long iTotalSize = 0L;
    
    @Override
    public void writeTo(final JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.vMFlowRank != null) {
            jceBuffer.writeArray(this.vMFlowRank, 1);
        }
        jceBuffer.writeLong(this.iTotalSize, 2);
        jceBuffer.endWrite();
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // The cast relies on the template holding an HMFlowRank element, which the static block
        // puts there.
        this.vMFlowRank = (HMFlowRank[])jceInputStream.readArray(HMFlowRankRsp.cache_vMFlowRank, 1, false);
        this.iTotalSize = jceInputStream.readLong(this.iTotalSize, 2, false);
        this._jce_double_precision_ = jceInputStream.isDoublePrecision();
    }
    
    public HMFlowRankRsp() {
    }
    
    public HMFlowRankRsp(final HMFlowRank[] vMFlowRank, final long iTotalSize) {
        this.vMFlowRank = vMFlowRank;
        this.iTotalSize = iTotalSize;
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
    }
    
    static {
        (HMFlowRankRsp.cache_vMFlowRank = new HMFlowRank[1])[0] = new HMFlowRank();
    }
}
