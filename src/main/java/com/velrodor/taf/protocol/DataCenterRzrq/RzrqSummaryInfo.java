package com.velrodor.taf.protocol.DataCenterRzrq;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * One row of summary data; it shares most field names with RzrqDetailInfo but uses different tag
 * numbers, so the two are not wire-compatible.
 */
public final class RzrqSummaryInfo extends JceStruct {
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
    /**
     * Tag 10 here, while RzrqDetailInfo has no counterpart and uses tag 10 for sSellReturn.
     */
    public String sBalanceDiff = "";
    public float fClosePrice = 0.0f;
    public float fZDF = 0.0f;

    public RzrqSummaryInfo() {
    }

    /**
     * Stores references as given; a null string passed here is skipped on write rather than sent
     * as empty.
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
        // Every field is optional, so a missing tag keeps the current value; string reads take no
        // default.
        jceInputStream.beginRead();
        this.iTradeDate = jceInputStream.read(this.iTradeDate, 0, false);
        this.iMktClsPar = jceInputStream.read(this.iMktClsPar, 1, false);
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
        // Precision must be set before fClosePrice and fZDF are written.
        jceBuffer.writeDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.iTradeDate, 0);
        jceBuffer.write(this.iMktClsPar, 1);
        // Null strings are left out of the stream entirely.
        String sBuyBalance = this.sBuyBalance;
        if (sBuyBalance != null) {
            jceBuffer.write(sBuyBalance, 2);
        }
        String sBuyValue = this.sBuyValue;
        if (sBuyValue != null) {
            jceBuffer.write(sBuyValue, 3);
        }
        String sBuyReturn = this.sBuyReturn;
        if (sBuyReturn != null) {
            jceBuffer.write(sBuyReturn, 4);
        }
        String sSellBalanceVol = this.sSellBalanceVol;
        if (sSellBalanceVol != null) {
            jceBuffer.write(sSellBalanceVol, 5);
        }
        String sSellValue = this.sSellValue;
        if (sSellValue != null) {
            jceBuffer.write(sSellValue, 6);
        }
        String sSellReturn = this.sSellReturn;
        if (sSellReturn != null) {
            jceBuffer.write(sSellReturn, 7);
        }
        String sSellBalance = this.sSellBalance;
        if (sSellBalance != null) {
            jceBuffer.write(sSellBalance, 8);
        }
        String sMarginBalance = this.sMarginBalance;
        if (sMarginBalance != null) {
            jceBuffer.write(sMarginBalance, 9);
        }
        String sBalanceDiff = this.sBalanceDiff;
        if (sBalanceDiff != null) {
            jceBuffer.write(sBalanceDiff, 10);
        }
        jceBuffer.write(this.fClosePrice, 11);
        jceBuffer.write(this.fZDF, 12);
        // The last tag is 12; new fields need tags above it.
        jceBuffer.endWrite();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder sb, int i) {
    }
}
