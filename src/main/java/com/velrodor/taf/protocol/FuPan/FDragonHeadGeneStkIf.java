/*
 * Describes one stock entry as fourteen tagged fields, 0 to 13: two nested structures, stk and
 * blk, plus ints and doubles. readFrom and writeTo walk the tags in the same ascending order. The
 * nested structs are read through static templates and written only when non-null, while every
 * number is written even at its zero default.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FDragonHeadGeneStkIf extends JceStruct {
    /**
     * Type templates for tags 0 and 11, shared by all instances and handed to the stream in
     * readFrom.
     */
    static StockInfo cache_stk = new StockInfo();
    static FBlockSimpleInfo cache_blk = new FBlockSimpleInfo();
    public StockInfo stk = null;
    public double dNowPrice = 0.0d;
    public double dChgRatio = 0.0d;
    public int iContinueBoard = 0;
    public double dTurnOver = 0.0d;
    public int iLastZDTime = 0;
    public int iNatureDayZTNum = 0;
    public double dFloatValue = 0.0d;
    public double dDayMainMoneyInflow = 0.0d;
    public double dDayMainMoneyRatio = 0.0d;
    public double dAmount = 0.0d;
    public FBlockSimpleInfo blk = null;
    public double dLiangBi = 0.0d;
    public int iFirstZDTime = 0;

    @Override
    public void readFrom(JceInputStream jceis) {
        jceis.beginRead();
        this.stk = (StockInfo) jceis.read(cache_stk, 0, false);
        // Each primitive field passes its own current value to read along with its tag, and the
        // returned value replaces it.
        this.dNowPrice = jceis.read(this.dNowPrice, 1, false);
        this.dChgRatio = jceis.read(this.dChgRatio, 2, false);
        this.iContinueBoard = jceis.read(this.iContinueBoard, 3, false);
        this.dTurnOver = jceis.read(this.dTurnOver, 4, false);
        this.iLastZDTime = jceis.read(this.iLastZDTime, 5, false);
        this.iNatureDayZTNum = jceis.read(this.iNatureDayZTNum, 6, false);
        this.dFloatValue = jceis.read(this.dFloatValue, 7, false);
        this.dDayMainMoneyInflow = jceis.read(this.dDayMainMoneyInflow, 8, false);
        this.dDayMainMoneyRatio = jceis.read(this.dDayMainMoneyRatio, 9, false);
        this.dAmount = jceis.read(this.dAmount, 10, false);
        // Tag 11 sits among the numeric tags, so the nested structs are not grouped at the end,
        // and its slot must stay the same in both methods.
        this.blk = (FBlockSimpleInfo) jceis.read(cache_blk, 11, false);
        // Tags 12 and 13 follow blk. A new field needs tag 14 or above in both readFrom and
        // writeTo so the existing numbering is unchanged.
        this.dLiangBi = jceis.read(this.dLiangBi, 12, false);
        this.iFirstZDTime = jceis.read(this.iFirstZDTime, 13, false);
        this._jce_double_precision_ = jceis.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceos) {
        jceos.beginWrite(this._jce_double_precision_);
        // A null stk means tag 0 is not written at all, but the numeric tags after it still are.
        if (this.stk != null) {
            jceos.write(this.stk, 0);
        }
        jceos.write(this.dNowPrice, 1);
        jceos.write(this.dChgRatio, 2);
        jceos.write(this.iContinueBoard, 3);
        jceos.write(this.dTurnOver, 4);
        jceos.write(this.iLastZDTime, 5);
        jceos.write(this.iNatureDayZTNum, 6);
        jceos.write(this.dFloatValue, 7);
        jceos.write(this.dDayMainMoneyInflow, 8);
        jceos.write(this.dDayMainMoneyRatio, 9);
        jceos.write(this.dAmount, 10);
        // The same rule applies to blk: when it is null, tag 11 is skipped and the output goes
        // from tag 10 straight to tag 12.
        if (this.blk != null) {
            jceos.write(this.blk, 11);
        }
        jceos.write(this.dLiangBi, 12);
        jceos.write(this.iFirstZDTime, 13);
        jceos.endWrite();
    }

    public FDragonHeadGeneStkIf() {
    }

    /**
     * Parameters follow tag order 0 through 13, and the references are stored as given.
     */
    public FDragonHeadGeneStkIf(StockInfo stk, double dNowPrice, double dChgRatio, int iContinueBoard, double dTurnOver, int iLastZDTime, int iNatureDayZTNum, double dFloatValue, double dDayMainMoneyInflow, double dDayMainMoneyRatio, double dAmount, FBlockSimpleInfo blk, double dLiangBi, int iFirstZDTime) {
        this.stk = stk;
        this.dNowPrice = dNowPrice;
        this.dChgRatio = dChgRatio;
        this.iContinueBoard = iContinueBoard;
        this.dTurnOver = dTurnOver;
        this.iLastZDTime = iLastZDTime;
        this.iNatureDayZTNum = iNatureDayZTNum;
        this.dFloatValue = dFloatValue;
        this.dDayMainMoneyInflow = dDayMainMoneyInflow;
        this.dDayMainMoneyRatio = dDayMainMoneyRatio;
        this.dAmount = dAmount;
        this.blk = blk;
        this.dLiangBi = dLiangBi;
        this.iFirstZDTime = iFirstZDTime;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }
}
