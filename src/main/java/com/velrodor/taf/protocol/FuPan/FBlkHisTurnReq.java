/*
 * Request message with a header at tag 0 and a requested count at tag 1. readFrom reads both and
 * writeTo writes them in that order; the header is skipped when null, while the count is always
 * written.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * Block historical position change request
 */
public final class FBlkHisTurnReq extends JceStruct {
    /**
     * Header prototype created in the static block and used as the sample type when reading tag 0.
     */
    static com.velrodor.taf.protocol.HQSys.HeaderInfo stHeaderCache;

    /**
     * Head
     */
    public com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader = null;
    /**
     * Required quantity
     */
    public int iWantNum = 15;

    public FBlkHisTurnReq() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();

        this.stHeader = ((com.velrodor.taf.protocol.HQSys.HeaderInfo) inputStream.read(stHeaderCache, 0,
                false));

        // The current value is passed to the read, so a fresh instance hands in 15 for tag 1.
        this.iWantNum = inputStream.read(this.iWantNum, 1, false);

        this._jce_double_precision_ = inputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer bb) {
        bb.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            bb.write(this.stHeader, 0);
        }

        bb.write(this.iWantNum, 1);
        bb.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    public FBlkHisTurnReq(com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader, int iWantNum) {
        this.stHeader = stHeader;
        this.iWantNum = iWantNum;
    }

    static {
        stHeaderCache = new com.velrodor.taf.protocol.HQSys.HeaderInfo();
    }
}
