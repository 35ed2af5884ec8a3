/*
 * Pairs one FHotBlockInfo with an array of StockInfo. readFrom reads them at tags 0 and 1, passing
 * static prototypes as samples of their types. writeTo writes each one only when it is non-null,
 * so either may be absent from the encoded form.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FBlkDragonHeadStkInfo extends JceStruct {
    /**
     * Shared prototypes built once in the static block: a default FHotBlockInfo for tag 0 and,
     * below, a one-element StockInfo array for tag 1.
     */
    static FHotBlockInfo hotBlkCache;
    static StockInfo[] vecStkCache;

    /**
     * Plate Code Information
     */
    public FHotBlockInfo hotBlk = null;
    /**
     * Plate Stock Code List
     */
    public StockInfo[] vecStk = null;

    public FBlkDragonHeadStkInfo() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();

        this.hotBlk = ((FHotBlockInfo) inputStream.read(hotBlkCache, 0, false));

        this.vecStk = ((StockInfo[]) inputStream.read(vecStkCache, 1, false));

        this._jce_double_precision_ = inputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer bb) {
        bb.setDoublePrecision(this._jce_double_precision_);
        if (this.hotBlk != null) {
            bb.write(this.hotBlk, 0);
        }

        // The two null checks are independent, so a struct with only a block or only a stock list
        // still writes the other tag.
        if (this.vecStk != null) {
            bb.write(this.vecStk, 1);
        }
        bb.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    public FBlkDragonHeadStkInfo(FHotBlockInfo hotBlk, StockInfo[] vecStk) {
        this.hotBlk = hotBlk;
        this.vecStk = vecStk;
    }

    static {
        hotBlkCache = new FHotBlockInfo();
        vecStkCache = new StockInfo[1];
        vecStkCache[0] = new StockInfo();
    }
}
