/*
 * Serializes a request in the JCE tagged format: a HeaderInfo under tag 0 and six ints (iDate,
 * eType, iBlkLeadStockNum, iWantNum, iPos, iBlockType) under tags 1 to 6. Only the header is
 * optional on write, and the ints are always written. readFrom reads all seven tags as
 * non-required.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.protocol.HQSys.HeaderInfo;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FBlkChangesReq extends JceStruct {
    static HeaderInfo cache_stHeader;
    static int cache_eType;
    public HeaderInfo stHeader;
    public int iDate;
    public int eType;
    public int iBlkLeadStockNum;
    public int iWantNum;
    public int iPos;
    public int iBlockType;

    /**
     * iBlkLeadStockNum is the only field with a non-zero default (2); every other int starts at 0
     * and the header at null.
     */
    public FBlkChangesReq() {
        this.stHeader = null;
        this.iDate = 0;
        this.eType = 0;
        this.iBlkLeadStockNum = 2;
        this.iWantNum = 0;
        this.iPos = 0;
        this.iBlockType = 0;
    }

    static {
        // Template that readFrom passes to readStruct for the header under tag 0.
        FBlkChangesReq.cache_stHeader = new HeaderInfo();
        FBlkChangesReq.cache_eType = 0;
    }

    /**
     * The parameters overwrite the defaults assigned just before, so every field ends up with the
     * caller's value, including a null header.
     */
    public FBlkChangesReq(final HeaderInfo stHeader, final int iDate, final int eType, final int iBlkLeadStockNum, final int iWantNum, final int iPos, final int iBlockType) {
        this.stHeader = null;
        this.iDate = 0;
        this.eType = 0;
        this.iBlkLeadStockNum = 2;
        this.iWantNum = 0;
        this.iPos = 0;
        this.iBlockType = 0;
        this.stHeader = stHeader;
        this.iDate = iDate;
        this.eType = eType;
        this.iBlkLeadStockNum = iBlkLeadStockNum;
        this.iWantNum = iWantNum;
        this.iPos = iPos;
        this.iBlockType = iBlockType;
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stHeader = (HeaderInfo)jceInputStream.readStruct(FBlkChangesReq.cache_stHeader, 0, false);
        this.iDate = jceInputStream.readInt(this.iDate, 1, false);
        this.eType = jceInputStream.readInt(this.eType, 2, false);
        // Passing the current value as the default argument means that on a fresh object this
        // argument is 2, and 0 for the other ints.
        this.iBlkLeadStockNum = jceInputStream.readInt(this.iBlkLeadStockNum, 3, false);
        this.iWantNum = jceInputStream.readInt(this.iWantNum, 4, false);
        this.iPos = jceInputStream.readInt(this.iPos, 5, false);
        this.iBlockType = jceInputStream.readInt(this.iBlockType, 6, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(final JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        if (null != this.stHeader) {
            jceOutputStream.writeStruct(this.stHeader, 0);
        }
        // The ints go out even when zero, so the output from this writer always contains tags 1 to
        // 6.
        jceOutputStream.writeInt(this.iDate, 1);
        jceOutputStream.writeInt(this.eType, 2);
        jceOutputStream.writeInt(this.iBlkLeadStockNum, 3);
        jceOutputStream.writeInt(this.iWantNum, 4);
        jceOutputStream.writeInt(this.iPos, 5);
        jceOutputStream.writeInt(this.iBlockType, 6);
        jceOutputStream.finishWrite();
    }

    @Override
    public void display(final StringBuilder sb, final int level) {
    }
}
