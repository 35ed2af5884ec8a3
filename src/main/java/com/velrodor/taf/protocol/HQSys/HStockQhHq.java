/*
 * Record of five doubles and one int, encoded as JCE tags 1 to 6. Every field is primitive, so
 * writeTo writes all six unconditionally, and readFrom reads each one as optional with its current
 * value as the default. The double-precision setting read from the stream is stored and then
 * applied to the buffer before writing, so a decoded record is written back with the same setting.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockQhHq extends JceStruct {
    public double dSettlementPrice = 0.0;
    public double dPreSettlementPrice = 0.0;
    public double dOpenInterest = 0.0;
    public double dPreOpenInterest = 0.0;
    public int iEveryHand = 0;
    public double dDayIncrease = 0.0;

    public HStockQhHq() {
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        // For example, decoding a message that has only tags 1 and 6 into a new object leaves the
        // fields at tags 2 to 5 at zero.
        this.dSettlementPrice = input.read(this.dSettlementPrice, 1, false);
        this.dPreSettlementPrice = input.read(this.dPreSettlementPrice, 2, false);
        this.dOpenInterest = input.read(this.dOpenInterest, 3, false);
        this.dPreOpenInterest = input.read(this.dPreOpenInterest, 4, false);
        // The only int field, placed between double tags; tag 5 must stay an int on both the read
        // and write sides.
        this.iEveryHand = input.read(this.iEveryHand, 5, false);
        this.dDayIncrease = input.read(this.dDayIncrease, 6, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        // Writing follows tag order, matching readFrom.
        output.write(this.dSettlementPrice, 1);
        output.write(this.dPreSettlementPrice, 2);
        output.write(this.dOpenInterest, 3);
        output.write(this.dPreOpenInterest, 4);
        output.write(this.iEveryHand, 5);
        output.write(this.dDayIncrease, 6);
        output.endWrite();
    }

    public HStockQhHq(double dSettlementPrice, double dPreSettlementPrice, double dOpenInterest, double dPreOpenInterest, int iEveryHand, double dDayIncrease) {
        this.dSettlementPrice = dSettlementPrice;
        this.dPreSettlementPrice = dPreSettlementPrice;
        this.dOpenInterest = dOpenInterest;
        this.dPreOpenInterest = dPreOpenInterest;
        this.iEveryHand = iEveryHand;
        this.dDayIncrease = dDayIncrease;
    }
}
