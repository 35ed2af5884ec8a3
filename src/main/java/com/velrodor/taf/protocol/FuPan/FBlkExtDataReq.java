/*
 * Request message with a header, a data-type code, a date range, a day count and a subscription
 * code. readFrom reads tags 0 to 5 and writeTo writes them in the same order. Only the header can
 * be left out, and only when it is null. The double-precision flag travels from the input stream
 * to the output buffer through _jce_double_precision_.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * Plate extension data request
 */
public final class FBlkExtDataReq extends JceStruct {
    /**
     * Header prototype, created in the static block at the end of the class and used as the sample
     * type when reading tag 0.
     */
    static com.velrodor.taf.protocol.HQSys.HeaderInfo stHeaderCache;
    static int eBlkDataTypeCache = 0;

    /**
     * Head
     */
    public com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader = null;
    /**
     * Block data type
     */
    public int eBlkDataType = 9;
    /**
     * Start date, default 0
     */
    public int iStartDate = 0;
    /**
     * End date, default 0
     */
    public int iEndDate = 0;
    /**
     * Number of days to query, default 1 day
     */
    public int iPreDayNum = 1;
    /**
     * Subscription
     */
    public int iSubCmd = 0;

    public FBlkExtDataReq() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();

        this.stHeader = ((com.velrodor.taf.protocol.HQSys.HeaderInfo) inputStream.read(stHeaderCache, 0, false));

        // Integer reads pass the current field value, so on a fresh instance the defaults handed
        // in are 9 for eBlkDataType and 1 for iPreDayNum.
        this.eBlkDataType = inputStream.read(this.eBlkDataType, 1, false);

        this.iStartDate = inputStream.read(this.iStartDate, 2, false);

        this.iEndDate = inputStream.read(this.iEndDate, 3, false);

        this.iPreDayNum = inputStream.read(this.iPreDayNum, 4, false);

        this.iSubCmd = inputStream.read(this.iSubCmd, 5, false);

        this._jce_double_precision_ = inputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer bb) {
        bb.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            bb.write(this.stHeader, 0);
        }

        // Integers are always written, so a zero start or end date still appears at tags 2 and 3.
        bb.write(this.eBlkDataType, 1);

        bb.write(this.iStartDate, 2);

        bb.write(this.iEndDate, 3);

        bb.write(this.iPreDayNum, 4);

        bb.write(this.iSubCmd, 5);
        bb.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    public FBlkExtDataReq(com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader, int eBlkDataType, int iStartDate,
                          int iEndDate, int iPreDayNum, int iSubCmd) {
        this.stHeader = stHeader;
        this.eBlkDataType = eBlkDataType;
        this.iStartDate = iStartDate;
        this.iEndDate = iEndDate;
        this.iPreDayNum = iPreDayNum;
        this.iSubCmd = iSubCmd;
    }

    static {
        stHeaderCache = new com.velrodor.taf.protocol.HQSys.HeaderInfo();
    }
}
