/*
 * Per-stock variant of the ranked entry, with the same thirteen fields, types and tags 0 through
 * 12 as SSHKStockTOP10. readFrom pulls the tags in ascending order and copies the input's double
 * precision setting. writeTo pushes that setting back, writes the five ints unconditionally and
 * each String only when non-null, then calls finishWrite. Changing a tag here without the same
 * change in SSHKStockTOP10 makes the two layouts diverge.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SSHKStockTOP10ByCode extends JceStruct {
    /**
     * iTradeDate, iSampType and iSecUniCode occupy tags 0 to 2 and are always encoded.
     */
    public int iTradeDate = 0;
    public int iSampType = 0;
    public int iSecUniCode = 0;
    /**
     * sStockName and sStockCode default to empty strings, so a no-argument instance still writes
     * tags 3 and 4.
     */
    public String sStockName = "";
    public String sStockCode = "";
    public int iMktTypePar = 0;
    public int iRank = 0;
    /**
     * The six price and amount fields at tags 7 to 12 are Strings, passed through without numeric
     * conversion.
     */
    public String fClosePrice = "";
    public String fChgRate = "";
    public String fBuyNet = "";
    public String fBuyAmount = "";
    public String fSellAmount = "";
    public String fTradingAmount = "";

    public SSHKStockTOP10ByCode() {
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        this.iTradeDate = input.readInt(this.iTradeDate, 0, false);
        this.iSampType = input.readInt(this.iSampType, 1, false);
        this.iSecUniCode = input.readInt(this.iSecUniCode, 2, false);
        this.sStockName = input.readString(3, false);
        this.sStockCode = input.readString(4, false);
        this.iMktTypePar = input.readInt(this.iMktTypePar, 5, false);
        // iRank at tag 6 is read with its current value passed in, like the other ints.
        this.iRank = input.readInt(this.iRank, 6, false);
        this.fClosePrice = input.readString(7, false);
        this.fChgRate = input.readString(8, false);
        this.fBuyNet = input.readString(9, false);
        this.fBuyAmount = input.readString(10, false);
        this.fSellAmount = input.readString(11, false);
        this.fTradingAmount = input.readString(12, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        // An instance with sStockName null and every other field at its default writes tags 0 to
        // 2, then 4 to 12, skipping only tag 3.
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
     * Values are stored as passed, and nulls are not replaced by the empty-string defaults.
     */
    public SSHKStockTOP10ByCode(int iTradeDate, int iSampType, int iSecUniCode, String sStockName, String sStockCode, int iMktTypePar, int iRank, String fClosePrice, String fChgRate, String fBuyNet, String fBuyAmount, String fSellAmount, String fTradingAmount) {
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
}
