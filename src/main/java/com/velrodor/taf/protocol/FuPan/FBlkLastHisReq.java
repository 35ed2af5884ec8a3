/*
 * Request message with a header, an array of FStockUnique, a day count and an end date, at tags 0
 * to 3. readFrom reads them in tag order and writeTo writes them in the same order. The header and
 * the array are left out when null, while the two integers are always written. Tags must stay
 * matched between the two methods.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * Request historical data for the most recent plate
 */
public final class FBlkLastHisReq extends JceStruct {
    static com.velrodor.taf.protocol.HQSys.HeaderInfo stHeaderCache;
    /**
     * One-element array holding a default FStockUnique, used as the sample of the element type for
     * tag 1.
     */
    static FStockUnique[] vecStockCache;

    /**
     * Head
     */
    public com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader = null;
    /**
     * Query stocks
     */
    public FStockUnique[] vecStock = null;
    /**
     * Number of trading days of data to query
     */
    public int iDayNum = 5;
    /**
     * 结束日期
     */
    public int iDate = 0;

    public FBlkLastHisReq() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();

        this.stHeader = ((com.velrodor.taf.protocol.HQSys.HeaderInfo) inputStream.read(stHeaderCache, 0,
                false));

        this.vecStock = ((FStockUnique[]) inputStream.read(vecStockCache, 1, false));

        // Passing the current values means a fresh instance supplies 5 for the day count and 0 for
        // the date.
        this.iDayNum = inputStream.read(this.iDayNum, 2, false);

        this.iDate = inputStream.read(this.iDate, 3, false);

        this._jce_double_precision_ = inputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer bb) {
        bb.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            bb.write(this.stHeader, 0);
        }

        if (this.vecStock != null) {
            bb.write(this.vecStock, 1);
        }

        bb.write(this.iDayNum, 2);

        bb.write(this.iDate, 3);
        bb.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    /**
     * Stores the given references as they are, with no checks on the day count or date.
     */
    public FBlkLastHisReq(com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader,
                          FStockUnique[] vecStock, int iDayNum, int iDate) {
        this.stHeader = stHeader;
        this.vecStock = vecStock;
        this.iDayNum = iDayNum;
        this.iDate = iDate;
    }

    static {
        stHeaderCache = new com.velrodor.taf.protocol.HQSys.HeaderInfo();
        vecStockCache = new FStockUnique[1];
        vecStockCache[0] = new FStockUnique();
    }
}
