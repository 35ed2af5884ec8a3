/*
 * Holds one record of fifty numeric and flag values as a JCE struct: readFrom fills the public
 * fields from a JceInputStream by tag number, and writeTo emits the same fields to a JceBuffer
 * under the same tags. Tags run from 0 to 50 with 12 left out, and every field is optional on the
 * wire. The two constructors only set field values and compute nothing. The double-precision flag
 * inherited from JceStruct is the one piece of state that passes from a read to a later write.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * Final, so no subclass can change the encoding in readFrom and writeTo; _jce_double_precision_ is
 * not declared here and comes from JceStruct.
 */
public final class HStockDeriveHqNew extends JceStruct {
    static int cache_eStatus;
    /**
     * Every instance field is public and may be set directly by callers. Each field's Java type
     * chooses the read and write overloads used for it, so changing a long to an int, for example,
     * changes the bytes writeTo produces and the read readFrom performs.
     */
    public double dLiangBi;
    public double dUpSpeed;
    public long lTradeNum;
    public double dBuyAvg;
    public double dSellAvg;
    public long lBuyPriceNum;
    public long lSellPriceNum;
    public long lBuyVol;
    public long lSellVol;
    public int eStatus;
    public double dMainMoneyInflow5Min;
    /**
     * Tag 11. The next field, lAtpVolume, takes tag 13, and no field here is read or written under
     * tag 12.
     */
    public long uiItemNum;
    public long lAtpVolume;
    public double dAtpAmount;
    public int iGzhgAvgBP;
    public int iGzhgBP;
    public double dIOPV;
    public double d10DayReturnRate;
    public double d52WeekMax;
    public double d52WeekMin;
    public double dHistoryMax;
    public double dHistoryMin;
    public double d3DayNetInflow;
    public double d5DayNetInflow;
    public double d10DayNetInflow;
    public double d20DayNetInflow;
    public double dMatchPrice;
    public long lMatchVol;
    public long lNoMatchVol;
    public double d5DayChg;
    public double d10DayChg;
    public double d20DayChg;
    public double dMonthChg;
    public double dSeasonChg;
    public double dYearChg;
    /**
     * A byte, so tag 36 goes through the byte overloads in both readFrom and writeTo.
     */
    public byte bActBSFlag;
    public double dRefBeginPrice;
    public double dRefEndPrice;
    public double dThisYearChg;
    public double dLztzj;
    public double dldtzj;
    /**
     * fLastChg and fWeiBi are the only float fields; every other fractional value here is a
     * double.
     */
    public float fLastChg;
    public float fWeiBi;
    /**
     * The only boolean field, tag 44, which starts as false.
     */
    public boolean bBlockTrade;
    public double dTotalChg;
    public double dCfgYjSz;
    public double dCfgZjSz;
    public double dCfgSz;
    public long uiLYBCurrDayRank;
    public long uiLYBPreDayRank;

    /**
     * Sets every field to zero or false. A fresh instance passed to readFrom therefore keeps these
     * values for any tag the stream lacks, because each read receives the current field value as
     * its fallback.
     */
    public HStockDeriveHqNew() {
        this.dLiangBi = 0.0d;
        this.dUpSpeed = 0.0d;
        this.lTradeNum = 0;
        this.dBuyAvg = 0.0d;
        this.dSellAvg = 0.0d;
        this.lBuyPriceNum = 0;
        this.lSellPriceNum = 0;
        this.lBuyVol = 0;
        this.lSellVol = 0;
        this.eStatus = 0;
        this.dMainMoneyInflow5Min = 0.0d;
        this.uiItemNum = 0;
        this.lAtpVolume = 0;
        this.dAtpAmount = 0.0d;
        this.iGzhgAvgBP = 0;
        this.iGzhgBP = 0;
        this.dIOPV = 0.0d;
        this.d10DayReturnRate = 0.0d;
        this.d52WeekMax = 0.0d;
        this.d52WeekMin = 0.0d;
        this.dHistoryMax = 0.0d;
        this.dHistoryMin = 0.0d;
        this.d3DayNetInflow = 0.0d;
        this.d5DayNetInflow = 0.0d;
        this.d10DayNetInflow = 0.0d;
        this.d20DayNetInflow = 0.0d;
        this.dMatchPrice = 0.0d;
        this.lMatchVol = 0;
        this.lNoMatchVol = 0;
        this.d5DayChg = 0.0d;
        this.d10DayChg = 0.0d;
        this.d20DayChg = 0.0d;
        this.dMonthChg = 0.0d;
        this.dSeasonChg = 0.0d;
        this.dYearChg = 0.0d;
        this.bActBSFlag = 0;
        this.dRefBeginPrice = 0.0d;
        this.dRefEndPrice = 0.0d;
        this.dThisYearChg = 0.0d;
        this.dLztzj = 0.0d;
        this.dldtzj = 0.0d;
        this.fLastChg = 0.0f;
        this.fWeiBi = 0.0f;
        this.bBlockTrade = false;
        this.dTotalChg = 0.0d;
        this.dCfgYjSz = 0.0d;
        this.dCfgZjSz = 0.0d;
        this.dCfgSz = 0.0d;
        this.uiLYBCurrDayRank = 0;
        this.uiLYBPreDayRank = 0;
    }

    /**
     * Takes one argument per field, in tag order. Arguments are stored as given with no range
     * check, so a negative count or a NaN passes straight through to writeTo.
     */
    public HStockDeriveHqNew(
            double dLiangBi,
            double dUpSpeed,
            long lTradeNum,
            double dBuyAvg,
            double dSellAvg,
            long lBuyPriceNum,
            long lSellPriceNum,
            long lBuyVol,
            long lSellVol,
            int eStatus,
            double dMainMoneyInflow5Min,
            long uiItemNum,
            long lAtpVolume,
            double dAtpAmount,
            int iGzhgAvgBP,
            int iGzhgBP,
            double dIOPV,
            double d10DayReturnRate,
            double d52WeekMax,
            double d52WeekMin,
            double dHistoryMax,
            double dHistoryMin,
            double d3DayNetInflow,
            double d5DayNetInflow,
            double d10DayNetInflow,
            double d20DayNetInflow,
            double dMatchPrice,
            long lMatchVol,
            long lNoMatchVol,
            double d5DayChg,
            double d10DayChg,
            double d20DayChg,
            double dMonthChg,
            double dSeasonChg,
            double dYearChg,
            byte bActBSFlag,
            double dRefBeginPrice,
            double dRefEndPrice,
            double dThisYearChg,
            double dLztzj,
            double dldtzj,
            float fLastChg,
            float fWeiBi,
            boolean bBlockTrade,
            double dTotalChg,
            double dCfgYjSz,
            double dCfgZjSz,
            double dCfgSz,
            long uiLYBCurrDayRank,
            long uiLYBPreDayRank) {
        // Resets every field to the no-argument defaults. The assignments that follow then
        // overwrite each one, so the final state depends only on the arguments.
        this.dLiangBi = 0.0d;
        this.dUpSpeed = 0.0d;
        this.lTradeNum = 0;
        this.dBuyAvg = 0.0d;
        this.dSellAvg = 0.0d;
        this.lBuyPriceNum = 0;
        this.lSellPriceNum = 0;
        this.lBuyVol = 0;
        this.lSellVol = 0;
        this.eStatus = 0;
        this.dMainMoneyInflow5Min = 0.0d;
        this.uiItemNum = 0;
        this.lAtpVolume = 0;
        this.dAtpAmount = 0.0d;
        this.iGzhgAvgBP = 0;
        this.iGzhgBP = 0;
        this.dIOPV = 0.0d;
        this.d10DayReturnRate = 0.0d;
        this.d52WeekMax = 0.0d;
        this.d52WeekMin = 0.0d;
        this.dHistoryMax = 0.0d;
        this.dHistoryMin = 0.0d;
        this.d3DayNetInflow = 0.0d;
        this.d5DayNetInflow = 0.0d;
        this.d10DayNetInflow = 0.0d;
        this.d20DayNetInflow = 0.0d;
        this.dMatchPrice = 0.0d;
        this.lMatchVol = 0;
        this.lNoMatchVol = 0;
        this.d5DayChg = 0.0d;
        this.d10DayChg = 0.0d;
        this.d20DayChg = 0.0d;
        this.dMonthChg = 0.0d;
        this.dSeasonChg = 0.0d;
        this.dYearChg = 0.0d;
        this.bActBSFlag = 0;
        this.dRefBeginPrice = 0.0d;
        this.dRefEndPrice = 0.0d;
        this.dThisYearChg = 0.0d;
        this.dLztzj = 0.0d;
        this.dldtzj = 0.0d;
        this.fLastChg = 0.0f;
        this.fWeiBi = 0.0f;
        this.bBlockTrade = false;
        this.dTotalChg = 0.0d;
        this.dCfgYjSz = 0.0d;
        this.dCfgZjSz = 0.0d;
        this.dCfgSz = 0.0d;
        this.uiLYBCurrDayRank = 0;
        this.uiLYBPreDayRank = 0;
        this.dLiangBi = dLiangBi;
        this.dUpSpeed = dUpSpeed;
        this.lTradeNum = lTradeNum;
        this.dBuyAvg = dBuyAvg;
        this.dSellAvg = dSellAvg;
        this.lBuyPriceNum = lBuyPriceNum;
        this.lSellPriceNum = lSellPriceNum;
        this.lBuyVol = lBuyVol;
        this.lSellVol = lSellVol;
        this.eStatus = eStatus;
        this.dMainMoneyInflow5Min = dMainMoneyInflow5Min;
        this.uiItemNum = uiItemNum;
        this.lAtpVolume = lAtpVolume;
        this.dAtpAmount = dAtpAmount;
        this.iGzhgAvgBP = iGzhgAvgBP;
        this.iGzhgBP = iGzhgBP;
        this.dIOPV = dIOPV;
        this.d10DayReturnRate = d10DayReturnRate;
        this.d52WeekMax = d52WeekMax;
        this.d52WeekMin = d52WeekMin;
        this.dHistoryMax = dHistoryMax;
        this.dHistoryMin = dHistoryMin;
        this.d3DayNetInflow = d3DayNetInflow;
        this.d5DayNetInflow = d5DayNetInflow;
        this.d10DayNetInflow = d10DayNetInflow;
        this.d20DayNetInflow = d20DayNetInflow;
        this.dMatchPrice = dMatchPrice;
        this.lMatchVol = lMatchVol;
        this.lNoMatchVol = lNoMatchVol;
        this.d5DayChg = d5DayChg;
        this.d10DayChg = d10DayChg;
        this.d20DayChg = d20DayChg;
        this.dMonthChg = dMonthChg;
        this.dSeasonChg = dSeasonChg;
        this.dYearChg = dYearChg;
        this.bActBSFlag = bActBSFlag;
        this.dRefBeginPrice = dRefBeginPrice;
        this.dRefEndPrice = dRefEndPrice;
        this.dThisYearChg = dThisYearChg;
        this.dLztzj = dLztzj;
        this.dldtzj = dldtzj;
        this.fLastChg = fLastChg;
        this.fWeiBi = fWeiBi;
        this.bBlockTrade = bBlockTrade;
        this.dTotalChg = dTotalChg;
        this.dCfgYjSz = dCfgYjSz;
        this.dCfgZjSz = dCfgZjSz;
        this.dCfgSz = dCfgSz;
        this.uiLYBCurrDayRank = uiLYBCurrDayRank;
        this.uiLYBPreDayRank = uiLYBPreDayRank;
    }

    /**
     * Decodes by tag. Each read receives the field's current value as the fallback and false as
     * the required flag, so a missing tag leaves that field unchanged instead of failing. For
     * example, a stream holding only tags 0 and 2 updates dLiangBi and lTradeNum and keeps the
     * other 48 fields as they were.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // Runs before the first field read, as it does in every readFrom in these structs.
        _is.startRead();
        this.dLiangBi = _is.read(this.dLiangBi, 0, false);
        this.dUpSpeed = _is.read(this.dUpSpeed, 1, false);
        this.lTradeNum = _is.read(this.lTradeNum, 2, false);
        this.dBuyAvg = _is.read(this.dBuyAvg, 3, false);
        this.dSellAvg = _is.read(this.dSellAvg, 4, false);
        this.lBuyPriceNum = _is.read(this.lBuyPriceNum, 5, false);
        this.lSellPriceNum = _is.read(this.lSellPriceNum, 6, false);
        this.lBuyVol = _is.read(this.lBuyVol, 7, false);
        this.lSellVol = _is.read(this.lSellVol, 8, false);
        this.eStatus = _is.read(this.eStatus, 9, false);
        this.dMainMoneyInflow5Min = _is.read(this.dMainMoneyInflow5Min, 10, false);
        this.uiItemNum = _is.read(this.uiItemNum, 11, false);
        // Jumps from tag 11 to 13, the same jump writeTo makes. Both methods must give each field
        // the same tag, or values land in the wrong fields.
        this.lAtpVolume = _is.read(this.lAtpVolume, 13, false);
        this.dAtpAmount = _is.read(this.dAtpAmount, 14, false);
        this.iGzhgAvgBP = _is.read(this.iGzhgAvgBP, 15, false);
        this.iGzhgBP = _is.read(this.iGzhgBP, 16, false);
        this.dIOPV = _is.read(this.dIOPV, 17, false);
        this.d10DayReturnRate = _is.read(this.d10DayReturnRate, 18, false);
        this.d52WeekMax = _is.read(this.d52WeekMax, 19, false);
        this.d52WeekMin = _is.read(this.d52WeekMin, 20, false);
        this.dHistoryMax = _is.read(this.dHistoryMax, 21, false);
        this.dHistoryMin = _is.read(this.dHistoryMin, 22, false);
        this.d3DayNetInflow = _is.read(this.d3DayNetInflow, 23, false);
        this.d5DayNetInflow = _is.read(this.d5DayNetInflow, 24, false);
        this.d10DayNetInflow = _is.read(this.d10DayNetInflow, 25, false);
        this.d20DayNetInflow = _is.read(this.d20DayNetInflow, 26, false);
        this.dMatchPrice = _is.read(this.dMatchPrice, 27, false);
        this.lMatchVol = _is.read(this.lMatchVol, 28, false);
        this.lNoMatchVol = _is.read(this.lNoMatchVol, 29, false);
        this.d5DayChg = _is.read(this.d5DayChg, 30, false);
        this.d10DayChg = _is.read(this.d10DayChg, 31, false);
        this.d20DayChg = _is.read(this.d20DayChg, 32, false);
        this.dMonthChg = _is.read(this.dMonthChg, 33, false);
        this.dSeasonChg = _is.read(this.dSeasonChg, 34, false);
        this.dYearChg = _is.read(this.dYearChg, 35, false);
        this.bActBSFlag = _is.read(this.bActBSFlag, 36, false);
        this.dRefBeginPrice = _is.read(this.dRefBeginPrice, 37, false);
        this.dRefEndPrice = _is.read(this.dRefEndPrice, 38, false);
        this.dThisYearChg = _is.read(this.dThisYearChg, 39, false);
        this.dLztzj = _is.read(this.dLztzj, 40, false);
        this.dldtzj = _is.read(this.dldtzj, 41, false);
        this.fLastChg = _is.read(this.fLastChg, 42, false);
        this.fWeiBi = _is.read(this.fWeiBi, 43, false);
        this.bBlockTrade = _is.read(this.bBlockTrade, 44, false);
        this.dTotalChg = _is.read(this.dTotalChg, 45, false);
        this.dCfgYjSz = _is.read(this.dCfgYjSz, 46, false);
        this.dCfgZjSz = _is.read(this.dCfgZjSz, 47, false);
        this.dCfgSz = _is.read(this.dCfgSz, 48, false);
        this.uiLYBCurrDayRank = _is.read(this.uiLYBCurrDayRank, 49, false);
        this.uiLYBPreDayRank = _is.read(this.uiLYBPreDayRank, 50, false);
        // Copies the stream's precision mode only after all fields are read, so a later writeTo on
        // this instance sets the same mode on its buffer.
        this._jce_double_precision_ = _is.isDoublePrecision();
    }

    /**
     * Writes all fifty fields, zero values included, in ascending tag order that mirrors readFrom.
     * No null checks are needed because every field is a primitive.
     */
    @Override
    public void writeTo(JceBuffer _os) {
        // Set before the first write, so every double and float below is encoded under the mode
        // this instance recorded on its last readFrom, or under whatever value the inherited field
        // held.
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.write(this.dLiangBi, 0);
        _os.write(this.dUpSpeed, 1);
        _os.write(this.lTradeNum, 2);
        _os.write(this.dBuyAvg, 3);
        _os.write(this.dSellAvg, 4);
        _os.write(this.lBuyPriceNum, 5);
        _os.write(this.lSellPriceNum, 6);
        _os.write(this.lBuyVol, 7);
        _os.write(this.lSellVol, 8);
        _os.write(this.eStatus, 9);
        _os.write(this.dMainMoneyInflow5Min, 10);
        _os.write(this.uiItemNum, 11);
        _os.write(this.lAtpVolume, 13);
        _os.write(this.dAtpAmount, 14);
        _os.write(this.iGzhgAvgBP, 15);
        _os.write(this.iGzhgBP, 16);
        _os.write(this.dIOPV, 17);
        _os.write(this.d10DayReturnRate, 18);
        _os.write(this.d52WeekMax, 19);
        _os.write(this.d52WeekMin, 20);
        _os.write(this.dHistoryMax, 21);
        _os.write(this.dHistoryMin, 22);
        _os.write(this.d3DayNetInflow, 23);
        _os.write(this.d5DayNetInflow, 24);
        _os.write(this.d10DayNetInflow, 25);
        _os.write(this.d20DayNetInflow, 26);
        _os.write(this.dMatchPrice, 27);
        _os.write(this.lMatchVol, 28);
        _os.write(this.lNoMatchVol, 29);
        _os.write(this.d5DayChg, 30);
        _os.write(this.d10DayChg, 31);
        _os.write(this.d20DayChg, 32);
        _os.write(this.dMonthChg, 33);
        _os.write(this.dSeasonChg, 34);
        _os.write(this.dYearChg, 35);
        _os.write(this.bActBSFlag, 36);
        _os.write(this.dRefBeginPrice, 37);
        _os.write(this.dRefEndPrice, 38);
        _os.write(this.dThisYearChg, 39);
        _os.write(this.dLztzj, 40);
        _os.write(this.dldtzj, 41);
        _os.write(this.fLastChg, 42);
        _os.write(this.fWeiBi, 43);
        _os.write(this.bBlockTrade, 44);
        _os.write(this.dTotalChg, 45);
        _os.write(this.dCfgYjSz, 46);
        _os.write(this.dCfgZjSz, 47);
        _os.write(this.dCfgSz, 48);
        _os.write(this.uiLYBCurrDayRank, 49);
        _os.write(this.uiLYBPreDayRank, 50);
        // Closes the write, after tag 50, the last field.
        _os.finishWrite();
    }

    /**
     * Empty body: a call appends nothing to the builder, whatever level is given.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
