/*
 * Ranked stock entry with thirteen fields at tags 0 through 12. iTradeDate, iSampType,
 * iSecUniCode, iMktTypePar and iRank are ints, and the name, code, price and amount values are
 * Strings. readFrom and writeTo walk the tags in the same ascending order. The five ints are
 * always written, and each String only when non-null. SSHKStockTOP10ByCode has the identical tag
 * layout and types, so the same encoded bytes decode into either type.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SSHKStockTOP10 extends JceStruct {

    /**
     * 日期
     */
    public int iTradeDate = 0;

    /**
     * 类型观察类型
     */
    public int iSampType = 0;

    /**
     * 股票uni
     */
    public int iSecUniCode = 0;

    /**
     * 股票名
     */
    public String sStockName = "";

    /**
     * 交易所标准股票代码
     */
    public String sStockCode = "";

    /**
     * 市场类型码
     */
    public int iMktTypePar = 0;

    /**
     * 排名
     */
    public int iRank = 0;

    /**
     * 收盘价
     */
    public String fClosePrice = "";

    /**
     * 涨幅
     */
    public String fChgRate = "";

    /**
     * 净买入
     */
    public String fBuyNet = "";

    /**
     * Tag 12 is the highest in use, so a new field needs tag 13 or higher in both readFrom and
     * writeTo to avoid colliding with these.
     */
    public String fBuyAmount = "";

    public String fSellAmount = "";

    public String fTradingAmount = "";

    public SSHKStockTOP10() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        // Each readInt receives the field's current value as its first argument. iTradeDate is a
        // plain int, so whatever date encoding the sender uses passes through unchanged.
        this.iTradeDate = input.readInt(this.iTradeDate, 0, false);
        this.iSampType = input.readInt(this.iSampType, 1, false);
        this.iSecUniCode = input.readInt(this.iSecUniCode, 2, false);
        this.sStockName = input.readString(3, false);
        this.sStockCode = input.readString(4, false);
        this.iMktTypePar = input.readInt(this.iMktTypePar, 5, false);
        this.iRank = input.readInt(this.iRank, 6, false);
        this.fClosePrice = input.readString(7, false);
        this.fChgRate = input.readString(8, false);
        this.fBuyNet = input.readString(9, false);
        this.fBuyAmount = input.readString(10, false);
        this.fSellAmount = input.readString(11, false);
        this.fTradingAmount = input.readString(12, false);
        // The precision setting is copied last, so the decoded object re-encodes with the same
        // setting.
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        // A default object writes tags 0, 1, 2, 5 and 6 as 0 and all eight Strings as empty
        // strings, since none of them is null.
        output.writeInt(this.iTradeDate, 0);
        output.writeInt(this.iSampType, 1);
        output.writeInt(this.iSecUniCode, 2);
        if (this.sStockName != null) {
            output.writeString(this.sStockName, 3);
        }
        if (this.sStockCode != null) {
            output.writeString(this.sStockCode, 4);
        }
        output.writeInt(this.iMktTypePar, 5);
        output.writeInt(this.iRank, 6);
        if (this.fClosePrice != null) {
            output.writeString(this.fClosePrice, 7);
        }
        if (this.fChgRate != null) {
            output.writeString(this.fChgRate, 8);
        }
        if (this.fBuyNet != null) {
            output.writeString(this.fBuyNet, 9);
        }
        if (this.fBuyAmount != null) {
            output.writeString(this.fBuyAmount, 10);
        }
        if (this.fSellAmount != null) {
            output.writeString(this.fSellAmount, 11);
        }
        if (this.fTradingAmount != null) {
            output.writeString(this.fTradingAmount, 12);
        }
        output.finishWrite();
    }

    /**
     * The thirteen values are assigned in tag order, and any null Strings passed here are later
     * skipped by writeTo.
     */
    public SSHKStockTOP10(int iTradeDate, int iSampType, int iSecUniCode, String sStockName, String sStockCode, int iMktTypePar, int iRank, String fClosePrice, String fChgRate, String fBuyNet, String fBuyAmount, String fSellAmount, String fTradingAmount) {
        this.iTradeDate = iTradeDate;
        this.iSampType = iSampType;
        this.iSecUniCode = iSecUniCode;
        this.sStockName = sStockName;
        this.sStockCode = sStockCode;
        this.iMktTypePar = iMktTypePar;
        this.iRank = iRank;
        this.fClosePrice = fClosePrice;
        this.fChgRate = fChgRate;
        this.fBuyNet = fBuyNet;
        this.fBuyAmount = fBuyAmount;
        this.fSellAmount = fSellAmount;
        this.fTradingAmount = fTradingAmount;
    }


    @Override
    public void display(StringBuilder builder, int level) {
    }
}
