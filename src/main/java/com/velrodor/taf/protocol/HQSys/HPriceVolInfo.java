/*
 * Per-price figures: a double price followed by five long counts (lVol, buy and sell volume, buy
 * and sell number), written and read at tags 0 to 5. All six fields are primitives, so writeTo
 * emits every tag and nothing is skipped, while readFrom reads each tag as optional. No relation
 * between lVol and the buy and sell volumes is checked here; each value is carried as given.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HPriceVolInfo extends JceStruct
{
    public double dPrice = 0.0D;
    public long lVol = 0L;
    public long lBuyVol = 0L;
    public long lSellVol = 0L;
    public long lBuyNum = 0L;
    public long lSellNum = 0L;

    public HPriceVolInfo()
    {
    }

    public HPriceVolInfo(double dPrice, long lVol, long lBuyVol, long lSellVol, long lBuyNum, long lSellNum)
    {
        this.dPrice = dPrice;
        this.lVol = lVol;
        this.lBuyVol = lBuyVol;
        this.lSellVol = lSellVol;
        this.lBuyNum = lBuyNum;
        this.lSellNum = lSellNum;
    }

    @Override
    public void writeTo(JceBuffer _os)
    {
        // Must be in place before the double at tag 0 is written.
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(dPrice, 0);
        _os.write(lVol, 1);
        _os.write(lBuyVol, 2);
        _os.write(lSellVol, 3);
        _os.write(lBuyNum, 4);
        _os.write(lSellNum, 5);
        _os.endWrite();
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        _is.beginRead();
        dPrice = _is.read(dPrice, 0, false);
        lVol = _is.read(lVol, 1, false);
        lBuyVol = _is.read(lBuyVol, 2, false);
        lSellVol = _is.read(lSellVol, 3, false);
        lBuyNum = _is.read(lBuyNum, 4, false);
        lSellNum = _is.read(lSellNum, 5, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
    }
}
