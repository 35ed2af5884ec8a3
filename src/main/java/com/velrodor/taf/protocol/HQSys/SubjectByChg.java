/*
 * Carries the same quote snapshot as StockByChg without the total market value, using tags 1 to 7
 * numbered as in StockByChg. Tags 1 to 3 are required on read, and writeTo emits every field
 * unconditionally.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SubjectByChg extends JceStruct {

    public SubjectByChg() {
    }

    public short shtSetcode = 0;
    public String sCode = "";
    public String sName = "";
    public int iTradeTime = 0;
    public float fNowPrice = 0.0F;
    public float fStockChg = 0.0F;
    public float fPercentChg = 0.0F;

    /**
     * Tags 1 to 3 carry the required flag and tags 4 to 7 do not. Each primitive read receives the
     * field's current value, and the precision setting is copied last for writeTo.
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
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    /**
     * Applies the stored precision first, then writes all seven fields with no null checks, in the
     * same tag order readFrom expects.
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
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    /**
     * Stores each argument as given, with no validation.
     */
    public SubjectByChg(short shtSetcode, String sCode, String sName, int iTradeTime, float fNowPrice, float fStockChg, float fPercentChg) {
        this.shtSetcode = shtSetcode;
        this.sCode = sCode;
        this.sName = sName;
        this.iTradeTime = iTradeTime;
        this.fNowPrice = fNowPrice;
        this.fStockChg = fStockChg;
        this.fPercentChg = fPercentChg;
    }
};
