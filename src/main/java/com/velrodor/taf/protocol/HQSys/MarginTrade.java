/*
 * Flat record of one int date and eight numeric amounts, five doubles and three longs, encoded
 * under tags 1 through 9 with no tag 0. Every field is a primitive, so writeTo emits all nine
 * unconditionally between the double-precision setting and endWrite, and readFrom decodes them as
 * optional in the same ascending tag order after beginRead.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class MarginTrade extends JceStruct {
    public int iDate = 0;
    public double dBuyValue = 0.0d;
    public double dBuyReturn = 0.0d;
    public double dBuyBalance = 0.0d;
    public long lSellValue = 0;
    public long lSellReturn = 0;
    public long lSellBalanceVol = 0;
    public double dSellBalance = 0.0d;
    public double dMarginBalance = 0.0d;

    public MarginTrade() {
    }

    /**
     * Arguments are taken in tag order, 1 for iDate through 9 for dMarginBalance; the doubles and
     * longs are not interchangeable, since each field is read and written with its own typed call
     * under a fixed tag.
     */
    public MarginTrade(int iDate, double dBuyValue, double dBuyReturn, double dBuyBalance, long lSellValue,
            long lSellReturn, long lSellBalanceVol, double dSellBalance, double dMarginBalance) {
        this.iDate = iDate;
        this.dBuyValue = dBuyValue;
        this.dBuyReturn = dBuyReturn;
        this.dBuyBalance = dBuyBalance;
        this.lSellValue = lSellValue;
        this.lSellReturn = lSellReturn;
        this.lSellBalanceVol = lSellBalanceVol;
        this.dSellBalance = dSellBalance;
        this.dMarginBalance = dMarginBalance;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Each read passes the field's current value along with its tag and the optional flag, so
        // on a fresh instance the value handed in is 0 or 0.0.
        this.iDate = jceInputStream.readInt(this.iDate, 1, false);
        this.dBuyValue = jceInputStream.readDouble(this.dBuyValue, 2, false);
        this.dBuyReturn = jceInputStream.readDouble(this.dBuyReturn, 3, false);
        this.dBuyBalance = jceInputStream.readDouble(this.dBuyBalance, 4, false);
        this.lSellValue = jceInputStream.readLong(this.lSellValue, 5, false);
        this.lSellReturn = jceInputStream.readLong(this.lSellReturn, 6, false);
        this.lSellBalanceVol = jceInputStream.readLong(this.lSellBalanceVol, 7, false);
        this.dSellBalance = jceInputStream.readDouble(this.dSellBalance, 8, false);
        this.dMarginBalance = jceInputStream.readDouble(this.dMarginBalance, 9, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        // The double-precision setting enters the buffer before any field, while readFrom takes it
        // only after the ninth field; keep tags 1 to 9 identical on both sides.
        jceBuffer.writeDoublePrecision(this._jce_double_precision_);
        jceBuffer.writeInt(this.iDate, 1);
        jceBuffer.writeDouble(this.dBuyValue, 2);
        jceBuffer.writeDouble(this.dBuyReturn, 3);
        jceBuffer.writeDouble(this.dBuyBalance, 4);
        jceBuffer.writeLong(this.lSellValue, 5);
        jceBuffer.writeLong(this.lSellReturn, 6);
        jceBuffer.writeLong(this.lSellBalanceVol, 7);
        jceBuffer.writeDouble(this.dSellBalance, 8);
        jceBuffer.writeDouble(this.dMarginBalance, 9);
        jceBuffer.endWrite();
    }
}
