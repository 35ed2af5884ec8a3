/*
 * Holds a single row of ten primitive values, shorts, doubles, longs and ints, and writes and
 * reads them under tags 1 to 10 in declaration order. No field is a reference, so writeTo has no
 * null checks and always writes all ten tags. HTickDataRsp carries arrays of these rows, and its
 * static cache holds one default instance of this class.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HTickData extends JceStruct {
    public short shtMinute = 0;
    /**
     * fNowPrice is declared double, whatever its prefix suggests, so tag 2 goes through the double
     * overloads of write and read; the declared type decides this, not the name.
     */
    public double fNowPrice = 0.0d;
    /**
     * uiNowVol and uiFrontTrans are long, so tags 3 and 8 use the long overloads.
     */
    public long uiNowVol = 0;
    public short shtInOutFlag = 0;
    public int iTime = 0;
    public int iTradeNum = 0;
    public double dAvgPrice = 0.0d;
    public long uiFrontTrans = 0;
    public int iVolInStockDif = 0;
    /**
     * shtType is the last field and takes tag 10. A new field needs the next free tag and must be
     * added to writeTo, readFrom and the constructor alike.
     */
    public short shtType = 0;

    public HTickData() {
    }

    /**
     * Arguments come in tag order, 1 to 10, and are stored unchanged.
     */
    public HTickData(short shtMinute, double fNowPrice, long uiNowVol, short shtInOutFlag, int iTime, int iTradeNum, double dAvgPrice, long uiFrontTrans, int iVolInStockDif, short shtType) {
        this.shtMinute = shtMinute;
        this.fNowPrice = fNowPrice;
        this.uiNowVol = uiNowVol;
        this.shtInOutFlag = shtInOutFlag;
        this.iTime = iTime;
        this.iTradeNum = iTradeNum;
        this.dAvgPrice = dAvgPrice;
        this.uiFrontTrans = uiFrontTrans;
        this.iVolInStockDif = iVolInStockDif;
        this.shtType = shtType;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        // Set before tag 2, the first double, so the precision is in place for fNowPrice and
        // dAvgPrice on tag 7.
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.write(this.shtMinute, 1);
        jceBuffer.write(this.fNowPrice, 2);
        jceBuffer.write(this.uiNowVol, 3);
        jceBuffer.write(this.shtInOutFlag, 4);
        jceBuffer.write(this.iTime, 5);
        jceBuffer.write(this.iTradeNum, 6);
        jceBuffer.write(this.dAvgPrice, 7);
        jceBuffer.write(this.uiFrontTrans, 8);
        jceBuffer.write(this.iVolInStockDif, 9);
        jceBuffer.write(this.shtType, 10);
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Reads go in the same order as writeTo, starting with tag 1; each read receives the
        // field's current value and overwrites the field with the result.
        this.shtMinute = jceInputStream.read(this.shtMinute, 1, false);
        this.fNowPrice = jceInputStream.read(this.fNowPrice, 2, false);
        this.uiNowVol = jceInputStream.read(this.uiNowVol, 3, false);
        this.shtInOutFlag = jceInputStream.read(this.shtInOutFlag, 4, false);
        this.iTime = jceInputStream.read(this.iTime, 5, false);
        this.iTradeNum = jceInputStream.read(this.iTradeNum, 6, false);
        this.dAvgPrice = jceInputStream.read(this.dAvgPrice, 7, false);
        this.uiFrontTrans = jceInputStream.read(this.uiFrontTrans, 8, false);
        this.iVolInStockDif = jceInputStream.read(this.iVolInStockDif, 9, false);
        this.shtType = jceInputStream.read(this.shtType, 10, false);
        // Taken after the last tag, so a later writeTo on this row reuses the precision of the
        // stream it came from.
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }
}
