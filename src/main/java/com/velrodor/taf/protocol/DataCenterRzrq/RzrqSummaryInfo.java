/*
 * Carries one row of summary data (two ints, nine strings and two floats) on tags 0 to 12 in
 * declaration order, matched in readFrom and writeTo. Compared with RzrqDetailInfo it lacks
 * iSecUniCode, sStockCode, sStockName and fBuyValueSpeed, and has sBalanceDiff at tag 10 where
 * that class has sMarginBalanceChng at 13. writeTo emits the double-precision setting first;
 * readFrom reads it last. RzrqSummaryInfoRsp carries these rows as its tag-2 array.
 */
package com.velrodor.taf.protocol.DataCenterRzrq;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class RzrqSummaryInfo extends JceStruct {
    /**
     * Strings default to empty rather than null, so a fresh instance writes all 13 tags.
     */
    public int iTradeDate = 0;
    public int iMktClsPar = 0;
    public String sBuyBalance = "";
    public String sBuyValue = "";
    public String sBuyReturn = "";
    public String sSellBalanceVol = "";
    public String sSellValue = "";
    public String sSellReturn = "";
    public String sSellBalance = "";
    public String sMarginBalance = "";
    public String sBalanceDiff = "";
    public float fClosePrice = 0.0f;
    public float fZDF = 0.0f;

    public RzrqSummaryInfo() {
    }

    /**
     * Stores the arguments unchecked. A null string is accepted, and writeTo later leaves its tag
     * out.
     */
    public RzrqSummaryInfo(int iTradeDate, int iMktClsPar, String sBuyBalance, String sBuyValue, String sBuyReturn, String sSellBalanceVol, String sSellValue, String sSellReturn, String sSellBalance, String sMarginBalance, String sBalanceDiff, float fClosePrice, float fZDF) {
        this.iTradeDate = iTradeDate;
        this.iMktClsPar = iMktClsPar;
        this.sBuyBalance = sBuyBalance;
        this.sBuyValue = sBuyValue;
        this.sBuyReturn = sBuyReturn;
        this.sSellBalanceVol = sSellBalanceVol;
        this.sSellValue = sSellValue;
        this.sSellReturn = sSellReturn;
        this.sSellBalance = sSellBalance;
        this.sMarginBalance = sMarginBalance;
        this.sBalanceDiff = sBalanceDiff;
        this.fClosePrice = fClosePrice;
        this.fZDF = fZDF;
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Same-named fields get different tags than in RzrqDetailInfo. For example, sBuyBalance is
        // tag 2 here but tag 5 there, so tag numbers cannot be copied between the two classes.
        this.iTradeDate = jceInputStream.read(this.iTradeDate, 0, false);
        this.iMktClsPar = jceInputStream.read(this.iMktClsPar, 1, false);
        // String reads pass only the tag and assign the result straight to the field. The int and
        // float reads also pass the field's current value.
        this.sBuyBalance = jceInputStream.read(2, false);
        this.sBuyValue = jceInputStream.read(3, false);
        this.sBuyReturn = jceInputStream.read(4, false);
        this.sSellBalanceVol = jceInputStream.read(5, false);
        this.sSellValue = jceInputStream.read(6, false);
        this.sSellReturn = jceInputStream.read(7, false);
        this.sSellBalance = jceInputStream.read(8, false);
        this.sMarginBalance = jceInputStream.read(9, false);
        this.sBalanceDiff = jceInputStream.read(10, false);
        this.fClosePrice = jceInputStream.read(this.fClosePrice, 11, false);
        this.fZDF = jceInputStream.read(this.fZDF, 12, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void writeTo(JceBuffer jceBuffer) {
        // Written before tag 0, while readFrom reads it after tag 12.
        jceBuffer.writeDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.iTradeDate, 0);
        jceBuffer.write(this.iMktClsPar, 1);
        // A null string is skipped and its tag is absent, whereas the ints and floats are written
        // every time.
        if (this.sBuyBalance != null) {
            jceBuffer.write(this.sBuyBalance, 2);
        }
        if (this.sBuyValue != null) {
            jceBuffer.write(this.sBuyValue, 3);
        }
        if (this.sBuyReturn != null) {
            jceBuffer.write(this.sBuyReturn, 4);
        }
        if (this.sSellBalanceVol != null) {
            jceBuffer.write(this.sSellBalanceVol, 5);
        }
        if (this.sSellValue != null) {
            jceBuffer.write(this.sSellValue, 6);
        }
        if (this.sSellReturn != null) {
            jceBuffer.write(this.sSellReturn, 7);
        }
        if (this.sSellBalance != null) {
            jceBuffer.write(this.sSellBalance, 8);
        }
        if (this.sMarginBalance != null) {
            jceBuffer.write(this.sMarginBalance, 9);
        }
        if (this.sBalanceDiff != null) {
            jceBuffer.write(this.sBalanceDiff, 10);
        }
        jceBuffer.write(this.fClosePrice, 11);
        jceBuffer.write(this.fZDF, 12);
        jceBuffer.endWrite();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder sb, int i) {
    }
}
