/*
 * Carries four numeric fields, a date, a type code, a count and an amount, and moves them in and
 * out of a JCE stream at tags 1 to 4 through readFrom and writeTo.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ExcraInfo extends JceStruct {

    public ExcraInfo() {
    }
    public int iDate=0;
    public int iTypeCode=0;
    public long lTradeNum=0;
    /**
     * Despite the l prefix this is a double, so it is read and written through the double
     * overloads and is affected by the stored double precision.
     */
    public double lTradeAmount=0;
    public ExcraInfo(int iDate,int iTypeCode,long lTradeNum,double lTradeAmount) {
        this.iDate=iDate;
        this.iTypeCode=iTypeCode;
        this.lTradeNum=lTradeNum;
        this.lTradeAmount=lTradeAmount;
    }
    @Override
    public void display(StringBuilder _os, int _level) {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Tags start at 1 here; readFrom and writeTo must keep the same tag per field, or values
        // land in the wrong member on the other side.
        iDate=jceInputStream.read(iDate, 1, false);
        iTypeCode=jceInputStream.read(iTypeCode, 2, false);
        lTradeNum=jceInputStream.read(lTradeNum, 3, false);
        lTradeAmount=jceInputStream.read(lTradeAmount, 4, false);
        // Records the stream's double precision so a later writeTo emits lTradeAmount with the
        // same setting.
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        // The precision is applied before any write so the double at tag 4 uses it.
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        jceOutputStream.write(iDate,1);
        jceOutputStream.write(iTypeCode,2);
        jceOutputStream.write(lTradeNum,3);
        jceOutputStream.write(lTradeAmount,4);
        jceOutputStream.endWrite();
    }
}
