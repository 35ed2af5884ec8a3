/*
 * Holds one record of nine primitive fields at tags 0 to 8, read and written in the same order,
 * with no reference fields and so no null checks. It is the element type that HTransDataRsp and
 * HTransSnapRsp place in their prototype arrays, so each element of those responses is decoded
 * through this readFrom.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HTransaction extends JceStruct {
    public long lTime = 0;
    public long lTradeNo = 0;
    /**
     * bType is a byte and shtTradeType a short; the read and write overloads are chosen by these
     * Java types, so changing a field's type changes how its tag is encoded.
     */
    public byte bType = 0;
    public double dPrice = 0.0d;
    public long lVolume = 0;
    public long lBuyNo = 0;
    public long lSellNo = 0;
    public long lBargainNo = 0;
    public short shtTradeType = 0;

    public HTransaction() {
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
        // dPrice is the only double, and the precision copied from the stream after reading
        // applies to its encoding.
        this.dPrice = input.read(this.dPrice, 3, false);
        this.lVolume = input.read(this.lVolume, 4, false);
        this.lBuyNo = input.read(this.lBuyNo, 5, false);
        this.lSellNo = input.read(this.lSellNo, 6, false);
        this.lBargainNo = input.read(this.lBargainNo, 7, false);
        this.shtTradeType = input.read(this.shtTradeType, 8, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        // Set before any write so that dPrice at tag 3 is encoded with this object's precision.
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.lTime, 0);
        output.write(this.lTradeNo, 1);
        output.write(this.bType, 2);
        output.write(this.dPrice, 3);
        output.write(this.lVolume, 4);
        output.write(this.lBuyNo, 5);
        output.write(this.lSellNo, 6);
        output.write(this.lBargainNo, 7);
        output.write(this.shtTradeType, 8);
        output.endWrite();
    }

    /**
     * Takes all nine values in tag order; a caller passing literals must cast them for the byte
     * and short parameters.
     */
    public HTransaction(long lTime, long lTradeNo, byte bType, double dPrice, long lVolume, long lBuyNo, long lSellNo, long lBargainNo, short shtTradeType) {
        this.lTime = lTime;
        this.lTradeNo = lTradeNo;
        this.bType = bType;
        this.dPrice = dPrice;
        this.lVolume = lVolume;
        this.lBuyNo = lBuyNo;
        this.lSellNo = lSellNo;
        this.lBargainNo = lBargainNo;
        this.shtTradeType = shtTradeType;
    }
}
