/*
 * Carries one security's quote snapshot (market code, code, name, trade time, latest price,
 * absolute and percentage change, total market value) and converts it to and from JceStruct's
 * tagged encoding. readFrom and writeTo use the same tag numbers, 1 through 8, in the same order.
 * A change to either method has to be mirrored in the other and in whatever peer produces or
 * consumes the bytes.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StockByChg extends JceStruct {

    public StockByChg() {
    }

    public short shtSetcode = 0;
    public String sCode = "";
    public String sName = "";
    public int iTradeTime = 0;
    public float fNowPrice = 0.0F;
    public float fStockChg = 0.0F;
    public float fPercentChg = 0.0F;
    public float fTotalMarketValue = 0.0F;

    /**
     * Tags 1 to 3 are read with the required flag set and tags 4 to 8 without it. Each primitive
     * read receives the field's current value as its first argument. The stream's double-precision
     * setting is copied last so that writeTo can restore it.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.shtSetcode = jceInputStream.read(this.shtSetcode, 1, true);
        this.sCode = jceInputStream.readString(2, true);
        this.sName = jceInputStream.readString(3, true);
        this.iTradeTime = jceInputStream.read(this.iTradeTime, 4, false);
        this.fNowPrice = jceInputStream.read(this.fNowPrice, 5, false);
        this.fStockChg = jceInputStream.read(this.fStockChg, 6, false);
        this.fPercentChg = jceInputStream.read(this.fPercentChg, 7, false);
        this.fTotalMarketValue = jceInputStream.read(this.fTotalMarketValue, 8, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    /**
     * The precision setting is applied before the first field. Every field, the two strings
     * included, is written with no null check, so a completed call emits all eight tags.
     */
    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.shtSetcode, 1);
        jceBuffer.write(this.sCode, 2);
        jceBuffer.write(this.sName, 3);
        jceBuffer.write(this.iTradeTime, 4);
        jceBuffer.write(this.fNowPrice, 5);
        jceBuffer.write(this.fStockChg, 6);
        jceBuffer.write(this.fPercentChg, 7);
        jceBuffer.write(this.fTotalMarketValue, 8);
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    /**
     * Stores each argument as given, with no validation.
     */
    public StockByChg(short shtSetcode, String sCode, String sName, int iTradeTime, float fNowPrice, float fStockChg, float fPercentChg, float fTotalMarketValue) {
        this.shtSetcode = shtSetcode;
        this.sCode = sCode;
        this.sName = sName;
        this.iTradeTime = iTradeTime;
        this.fNowPrice = fNowPrice;
        this.fStockChg = fStockChg;
        this.fPercentChg = fPercentChg;
        this.fTotalMarketValue = fTotalMarketValue;
    }
};
