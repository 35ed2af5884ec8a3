/*
 * Describes a stock and a range in six fields, all optional on read. Tag 1 holds a nested struct,
 * tags 2 and 3 two int bounds, tag 4 a count, and tags 5 and 6 two long bounds. Only the nested
 * struct is skipped when null. The numeric fields are always written, even at their defaults.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockDatePeriod extends JceStruct {
    static HStockUnique cache_stStock = new HStockUnique();
    public HStockUnique stStock = null;
    /**
     * These two int defaults are what a fresh object encodes, and what readFrom keeps when tag 2
     * or 3 is missing.
     */
    public int iStartDate = 11110101;
    public int iEndDate = 22220101;
    public int iNum = 0;
    /**
     * The long bounds default to 0 and are carried separately from the int bounds, in tags 5 and
     * 6.
     */
    public long iStartDateTime = 0L;
    public long iEndDateTime = 0L;

    public HStockDatePeriod() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        this.stStock = (HStockUnique)input.read(cache_stStock, 1, false);
        this.iStartDate = input.read(this.iStartDate, 2, false);
        this.iEndDate = input.read(this.iEndDate, 3, false);
        this.iNum = input.read(this.iNum, 4, false);
        this.iStartDateTime = input.read(this.iStartDateTime, 5, false);
        this.iEndDateTime = input.read(this.iEndDateTime, 6, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if (this.stStock != null) {
            output.write(this.stStock, 1);
        }

        output.write(this.iStartDate, 2);
        output.write(this.iEndDate, 3);
        output.write(this.iNum, 4);
        output.write(this.iStartDateTime, 5);
        output.write(this.iEndDateTime, 6);
        output.endWrite();
    }

    public HStockDatePeriod(HStockUnique stStock, int iStartDate, int iEndDate, int iNum, long iStartDateTime, long iEndDateTime) {
        this.stStock = stStock;
        this.iStartDate = iStartDate;
        this.iEndDate = iEndDate;
        this.iNum = iNum;
        this.iStartDateTime = iStartDateTime;
        this.iEndDateTime = iEndDateTime;
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }
}
