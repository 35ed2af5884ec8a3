/*
 * Serializes a request in the JCE tagged format: a HeaderInfo, an array of StockInfo entries and
 * four ints (eBasicDataType, iEndDate, iPreDayNum, iCmd) under tags 0 to 5. Both constructors
 * start from the same defaults, eBasicDataType 4 and iPreDayNum 1, with the others zero or null.
 * writeTo skips the header and the array when they are null but always writes the four ints.
 * readFrom reads every tag as non-required.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.protocol.HQSys.HeaderInfo;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FBlkBasicDataReq extends JceStruct {
    static HeaderInfo cache_stHeader;
    static StockInfo[] cache_vecBlk;
    static int cache_eBasicDataType;
    public HeaderInfo stHeader;
    public StockInfo[] vecBlk;
    public int eBasicDataType;
    public int iEndDate;
    public int iPreDayNum;
    public int iCmd;

    /**
     * With these defaults (eBasicDataType 4, iPreDayNum 1, iEndDate and iCmd 0), a default request
     * writes 4 under tag 2 and 1 under tag 4.
     */
    public FBlkBasicDataReq() {
        this.stHeader = null;
        this.vecBlk = null;
        this.eBasicDataType = 4;
        this.iEndDate = 0;
        this.iPreDayNum = 1;
        this.iCmd = 0;
    }

    static {
        FBlkBasicDataReq.cache_stHeader = new HeaderInfo();
        // One-element template whose StockInfo instance tells readArray which element type to
        // build for tag 1.
        FBlkBasicDataReq.cache_vecBlk = new StockInfo[1];
        final StockInfo stockInfo = new StockInfo();
        FBlkBasicDataReq.cache_vecBlk[0] = stockInfo;
        FBlkBasicDataReq.cache_eBasicDataType = 0;
    }

    /**
     * The caller's values replace the defaults assigned first, so every field ends up as passed,
     * including a null header or array.
     */
    public FBlkBasicDataReq(final HeaderInfo stHeader, final StockInfo[] vecBlk, final int eBasicDataType, final int iEndDate, final int iPreDayNum, final int iCmd) {
        this.stHeader = null;
        this.vecBlk = null;
        this.eBasicDataType = 4;
        this.iEndDate = 0;
        this.iPreDayNum = 1;
        this.iCmd = 0;
        this.stHeader = stHeader;
        this.vecBlk = vecBlk;
        this.eBasicDataType = eBasicDataType;
        this.iEndDate = iEndDate;
        this.iPreDayNum = iPreDayNum;
        this.iCmd = iCmd;
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stHeader = (HeaderInfo)jceInputStream.readStruct(FBlkBasicDataReq.cache_stHeader, 0, false);
        this.vecBlk = (StockInfo[])jceInputStream.readArray(FBlkBasicDataReq.cache_vecBlk, 1, false);
        // Each int read passes the field's current value as the default argument, so on a fresh
        // object those arguments are 4 for tag 2 and 1 for tag 4.
        this.eBasicDataType = jceInputStream.readInt(this.eBasicDataType, 2, false);
        this.iEndDate = jceInputStream.readInt(this.iEndDate, 3, false);
        this.iPreDayNum = jceInputStream.readInt(this.iPreDayNum, 4, false);
        this.iCmd = jceInputStream.readInt(this.iCmd, 5, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(final JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        if (null != this.stHeader) {
            jceOutputStream.writeStruct(this.stHeader, 0);
        }
        if (null != this.vecBlk) {
            jceOutputStream.writeArray(this.vecBlk, 1);
        }
        // The ints are written unconditionally, zero included, unlike the nullable header and
        // array above.
        jceOutputStream.writeInt(this.eBasicDataType, 2);
        jceOutputStream.writeInt(this.iEndDate, 3);
        jceOutputStream.writeInt(this.iPreDayNum, 4);
        jceOutputStream.writeInt(this.iCmd, 5);
        jceOutputStream.finishWrite();
    }

    @Override
    public void display(final StringBuilder sb, final int level) {
    }
}
