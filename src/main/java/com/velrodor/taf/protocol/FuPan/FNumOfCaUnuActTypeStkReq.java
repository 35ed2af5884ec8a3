package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * Tags 0–4 match FMultiCaUnuActTypeDataReq. bWantAll takes tag 5, which moves iSubCmd to tag 6, so
 * the two structs are not interchangeable on the wire.
 */
public final class FNumOfCaUnuActTypeStkReq extends JceStruct {

    public com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader = null;
    public int[] vecType = null;
    public int iStartDate = 0;
    public int iEndDate = 0;
    /**
     * This defaults to 1 and is sent as 1 unless overwritten.
     */
    public int iPreDayNum = 1;
    public boolean bWantAll = false;
    public int iSubCmd = 0;

    static com.velrodor.taf.protocol.HQSys.HeaderInfo stHeaderCache;

    static int[] vecTypeCache;
    static {
        stHeaderCache = new com.velrodor.taf.protocol.HQSys.HeaderInfo();
    }

    static {
        vecTypeCache = new int[1];
        vecTypeCache[0] = 0;
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    public FNumOfCaUnuActTypeStkReq() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stHeader = (com.velrodor.taf.protocol.HQSys.HeaderInfo) jceInputStream.read(stHeaderCache, 0, false);
        this.vecType = jceInputStream.read(vecTypeCache, 1, false);
        this.iStartDate = jceInputStream.read(this.iStartDate, 2, false);
        this.iEndDate = jceInputStream.read(this.iEndDate, 3, false);
        this.iPreDayNum = jceInputStream.read(this.iPreDayNum, 4, false);
        // Every tag is optional, so a message without tag 5 or 6 still decodes.
        this.bWantAll = jceInputStream.read(this.bWantAll, 5, false);
        this.iSubCmd = jceInputStream.read(this.iSubCmd, 6, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        double precision = this._jce_double_precision_;
        jceBuffer.setDoublePrecision(precision);
        com.velrodor.taf.protocol.HQSys.HeaderInfo headerInfo = this.stHeader;
        if (headerInfo != null) {
            jceBuffer.write(headerInfo, 0);
        }
        int[] vecType = this.vecType;
        if (vecType != null) {
            jceBuffer.write(vecType, 1);
        }
        int iStartDate = this.iStartDate;
        jceBuffer.write(iStartDate, 2);
        int iEndDate = this.iEndDate;
        jceBuffer.write(iEndDate, 3);
        int iPreDayNum = this.iPreDayNum;
        jceBuffer.write(iPreDayNum, 4);
        boolean bWantAll = this.bWantAll;
        // The boolean and the trailing int are always written, even when false or 0.
        jceBuffer.write(bWantAll, 5);
        int iSubCmd = this.iSubCmd;
        jceBuffer.write(iSubCmd, 6);
        jceBuffer.endWrite();
    }

    public FNumOfCaUnuActTypeStkReq(com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader, int[] vecType, int iStartDate, int iEndDate, int iPreDayNum, boolean bWantAll, int iSubCmd) {
        this.stHeader = stHeader;
        this.vecType = vecType;
        this.iStartDate = iStartDate;
        this.iEndDate = iEndDate;
        this.iPreDayNum = iPreDayNum;
        this.bWantAll = bWantAll;
        this.iSubCmd = iSubCmd;
    }
}
