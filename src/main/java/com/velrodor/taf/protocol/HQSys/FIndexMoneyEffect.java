/*
 * Pairs an int trade date with a double increase and serializes them at tags 0 and 1, first
 * setting the stored double precision on write and capturing the stream's precision after a read.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FIndexMoneyEffect extends JceStruct {

    public FIndexMoneyEffect() {
    }
    public int iTradeDate=0;
    public double dIncrease=0;
    public FIndexMoneyEffect(int iTradeDate,double dIncrease) {
        this.iTradeDate=iTradeDate;
        this.dIncrease=dIncrease;
    }
    @Override
    public void display(StringBuilder _os, int _level) {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        iTradeDate=jceInputStream.read(iTradeDate, 0, false);
        dIncrease=jceInputStream.read(dIncrease, 1, false);
        // Keeps the precision the stream reported so writeTo re-applies it to dIncrease.
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        // Both fields are primitives, so both tags are written every time, even when zero.
        jceOutputStream.write(iTradeDate,0);
        jceOutputStream.write(dIncrease,1);
        jceOutputStream.endWrite();
    }
}
