/*
 * Summary of an average price with a trade count and total, buy and sell volume. Its tags run from
 * 1 to 5, with tag 0 never used, and readFrom uses the same numbering. All fields are primitives,
 * so writeTo always emits every tag.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HPriceVolStats extends JceStruct
{
    public double dAvgPrice = 0.0D;
    public long lTradeNum = 0L;
    public long lVolume = 0L;
    public long lBuyVol = 0L;
    public long lSellVol = 0L;

    public HPriceVolStats()
    {
    }

    public HPriceVolStats(double dAvgPrice, long lTradeNum, long lVolume, long lBuyVol, long lSellVol)
    {
        this.dAvgPrice = dAvgPrice;
        this.lTradeNum = lTradeNum;
        this.lVolume = lVolume;
        this.lBuyVol = lBuyVol;
        this.lSellVol = lSellVol;
    }

    @Override
    public void writeTo(JceBuffer _os)
    {
        _os.setDoublePrecision(_jce_double_precision_);
        // Starts at tag 1; renumbering it here without doing the same in readFrom would leave
        // dAvgPrice at its default after a read.
        _os.write(dAvgPrice, 1);
        _os.write(lTradeNum, 2);
        _os.write(lVolume, 3);
        _os.write(lBuyVol, 4);
        _os.write(lSellVol, 5);
        _os.endWrite();
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        _is.beginRead();
        dAvgPrice = _is.read(dAvgPrice, 1, false);
        lTradeNum = _is.read(lTradeNum, 2, false);
        lVolume = _is.read(lVolume, 3, false);
        lBuyVol = _is.read(lBuyVol, 4, false);
        lSellVol = _is.read(lSellVol, 5, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
    }
}
