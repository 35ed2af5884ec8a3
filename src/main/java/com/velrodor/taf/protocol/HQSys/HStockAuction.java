/*
 * Carries one stock's auction snapshot for a given date and time, with prices, matched and
 * unmatched amounts and a direction. readFrom decodes the fields from tags 0 to 10 in order, and
 * writeTo encodes them under the same tags. A tag number can't be reused or shifted without
 * breaking data written by the other side. Both methods bracket the fields, with begin and end,
 * and read or write the double-precision setting.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 历史阶段集合竞价数据
 *
 */
public final class HStockAuction extends JceStruct {
    /**
     * 股票市场
     */
    public short shtMarket = 0;
    /**
     * 股票代码
     */
    public String sCode = "";
    /**
     * 日期
     */
    public long uiDate = 0;
    /**
     * 时间
     */
    public long uiTime = 0;
    /**
     * 前收  收盘价
     */
    public float fPreClose = 0.0f;
    /**
     * 开盘价
     */
    public float fOpen = 0.0f;
    /**
     * 当前价格
     */
    public float fNow = 0.0f;
    /**
     * 成交量
     */
    public long uiVol = 0;
    /**
     * 未匹配量
     */
    public long uiUnmatchVol = 0;
    /**
     * 未匹配金额
     */
    public float fUmatchValue = 0.0f;
    /**
     * 方向
     */
    public short shtDirection = 0;

    public HStockAuction() {
    }

    /**
     * Stores every argument as given, with no checks, so a null code is kept here and later
     * skipped by writeTo.
     */
    public HStockAuction(short shtMarket, String sCode, long uiDate, long uiTime, float fPreClose, float fOpen, float fNow, long uiVol, long uiUnmatchVol, float fUmatchValue, short shtDirection) {
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.uiDate = uiDate;
        this.uiTime = uiTime;
        this.fPreClose = fPreClose;
        this.fOpen = fOpen;
        this.fNow = fNow;
        this.uiVol = uiVol;
        this.uiUnmatchVol = uiUnmatchVol;
        this.fUmatchValue = fUmatchValue;
        this.shtDirection = shtDirection;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.begin();
        // Each primitive read passes the field's current value along with its tag, and the false
        // flag lets that tag be missing from the stream.
        this.shtMarket = jceInputStream.read(this.shtMarket, 0, false);
        // The code string is read by tag alone, with no current value passed.
        this.sCode = jceInputStream.readString(1, false);
        this.uiDate = jceInputStream.read(this.uiDate, 2, false);
        this.uiTime = jceInputStream.read(this.uiTime, 3, false);
        this.fPreClose = jceInputStream.read(this.fPreClose, 4, false);
        this.fOpen = jceInputStream.read(this.fOpen, 5, false);
        this.fNow = jceInputStream.read(this.fNow, 6, false);
        this.uiVol = jceInputStream.read(this.uiVol, 7, false);
        this.uiUnmatchVol = jceInputStream.read(this.uiUnmatchVol, 8, false);
        this.fUmatchValue = jceInputStream.read(this.fUmatchValue, 9, false);
        this.shtDirection = jceInputStream.read(this.shtDirection, 10, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        // The precision setting is written before any field, while readFrom reads it back after
        // the fields.
        jceBuffer.writeDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.shtMarket, 0);
        // Only the code can be null among these fields; each other field is primitive and is
        // always written, even when zero.
        if (this.sCode != null) {
            jceBuffer.write(this.sCode, 1);
        }
        jceBuffer.write(this.uiDate, 2);
        jceBuffer.write(this.uiTime, 3);
        jceBuffer.write(this.fPreClose, 4);
        jceBuffer.write(this.fOpen, 5);
        jceBuffer.write(this.fNow, 6);
        jceBuffer.write(this.uiVol, 7);
        jceBuffer.write(this.uiUnmatchVol, 8);
        jceBuffer.write(this.fUmatchValue, 9);
        jceBuffer.write(this.shtDirection, 10);
        jceBuffer.end();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
