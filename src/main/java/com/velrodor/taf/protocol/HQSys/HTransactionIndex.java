/*
 * Holds a record of nine primitive fields at tags 0 to 8, moved in tag order by readFrom and
 * writeTo. Tags 0 to 7 match HTransaction field for field, while tag 8 is an int iTransNum rather
 * than HTransaction's short shtTradeType, so the two types are not interchangeable at that tag.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HTransactionIndex extends JceStruct {
    public long lTime = 0;
    public long lTradeNo = 0;
    public byte bType = 0;
    public double dPrice = 0.0d;
    public long lVolume = 0;
    public long lBuyNo = 0;
    public long lSellNo = 0;
    public long lBargainNo = 0;
    /**
     * Occupies tag 8 as an int, the one slot where this layout differs from HTransaction.
     */
    public int iTransNum = 0;

    public HTransactionIndex() {
    }

    @Override
    public void display(StringBuilder res, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        this.lTime = input.read(this.lTime, 0, false);
        this.lTradeNo = input.read(this.lTradeNo, 1, false);
        this.bType = input.read(this.bType, 2, false);
        this.dPrice = input.read(this.dPrice, 3, false);
        this.lVolume = input.read(this.lVolume, 4, false);
        this.lBuyNo = input.read(this.lBuyNo, 5, false);
        this.lSellNo = input.read(this.lSellNo, 6, false);
        this.lBargainNo = input.read(this.lBargainNo, 7, false);
        // Read with the int overload; an absent tag 8 leaves iTransNum at its current value.
        this.iTransNum = input.read(this.iTransNum, 8, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        // Applied before writing so that dPrice at tag 3 uses this object's double precision.
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.lTime, 0);
        output.write(this.lTradeNo, 1);
        output.write(this.bType, 2);
        output.write(this.dPrice, 3);
        output.write(this.lVolume, 4);
        output.write(this.lBuyNo, 5);
        output.write(this.lSellNo, 6);
        output.write(this.lBargainNo, 7);
        output.write(this.iTransNum, 8);
        output.endWrite();
    }

    public HTransactionIndex(long lTime, long lTradeNo, byte bType, double dPrice, long lVolume, long lBuyNo, long lSellNo, long lBargainNo, int iTransNum) {
        this.lTime = lTime;
        this.lTradeNo = lTradeNo;
        this.bType = bType;
        this.dPrice = dPrice;
        this.lVolume = lVolume;
        this.lBuyNo = lBuyNo;
        this.lSellNo = lSellNo;
        this.lBargainNo = lBargainNo;
        this.iTransNum = iTransNum;
    }
}
