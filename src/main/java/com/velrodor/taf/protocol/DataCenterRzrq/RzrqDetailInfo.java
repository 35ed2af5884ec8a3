/*
 * Carries one row of detail data (three ints, eleven strings and three floats) and converts it to
 * and from the tagged format of the imported buffer and stream classes. readFrom and writeTo give
 * the fields tags 0 to 16 in declaration order. The two methods, and whatever sits on the other
 * side of the wire, must keep the same numbers. writeTo emits the double-precision setting before
 * any tag, while readFrom reads it after the last one. RzrqDetailInfoRsp carries these rows as its
 * tag-2 array.
 */
package com.velrodor.taf.protocol.DataCenterRzrq;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class RzrqDetailInfo extends JceStruct {
    /**
     * Each string starts empty rather than null, so an instance from the no-argument constructor
     * writes every tag from 0 to 16.
     */
    public int iTradeDate = 0;
    public int iMktClsPar = 0;
    public int iSecUniCode = 0;
    public String sStockCode = "";
    public String sStockName = "";
    public String sBuyBalance = "";
    public String sBuyValue = "";
    public String sBuyReturn = "";
    public String sSellBalanceVol = "";
    public String sSellValue = "";
    public String sSellReturn = "";
    public String sSellBalance = "";
    public String sMarginBalance = "";
    public String sMarginBalanceChng = "";
    public float fBuyValueSpeed = 0.0f;
    public float fClosePrice = 0.0f;
    public float fZDF = 0.0f;

    public RzrqDetailInfo() {
    }

    /**
     * Stores every argument as given, without checks. A null string argument is accepted, and
     * writeTo later leaves out that string's tag.
     */
    public RzrqDetailInfo(int iTradeDate, int iMktClsPar, int iSecUniCode, String sStockCode, String sStockName, String sBuyBalance, String sBuyValue, String sBuyReturn, String sSellBalanceVol, String sSellValue, String sSellReturn, String sSellBalance, String sMarginBalance, String sMarginBalanceChng, float fBuyValueSpeed, float fClosePrice, float fZDF) {
        this.iTradeDate = iTradeDate;
        this.iMktClsPar = iMktClsPar;
        this.iSecUniCode = iSecUniCode;
        this.sStockCode = sStockCode;
        this.sStockName = sStockName;
        this.sBuyBalance = sBuyBalance;
        this.sBuyValue = sBuyValue;
        this.sBuyReturn = sBuyReturn;
        this.sSellBalanceVol = sSellBalanceVol;
        this.sSellValue = sSellValue;
        this.sSellReturn = sSellReturn;
        this.sSellBalance = sSellBalance;
        this.sMarginBalance = sMarginBalance;
        this.sMarginBalanceChng = sMarginBalanceChng;
        this.fBuyValueSpeed = fBuyValueSpeed;
        this.fClosePrice = fClosePrice;
        this.fZDF = fZDF;
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // beginRead runs before the first tag and readDoublePrecision after the last, so added
        // fields belong between them.
        jceInputStream.beginRead();
        // Primitive reads hand over the field's current value along with the tag. The string reads
        // below pass only the tag and replace the field with whatever comes back.
        this.iTradeDate = jceInputStream.read(this.iTradeDate, 0, false);
        this.iMktClsPar = jceInputStream.read(this.iMktClsPar, 1, false);
        this.iSecUniCode = jceInputStream.read(this.iSecUniCode, 2, false);
        this.sStockCode = jceInputStream.read(3, false);
        this.sStockName = jceInputStream.read(4, false);
        this.sBuyBalance = jceInputStream.read(5, false);
        this.sBuyValue = jceInputStream.read(6, false);
        this.sBuyReturn = jceInputStream.read(7, false);
        this.sSellBalanceVol = jceInputStream.read(8, false);
        this.sSellValue = jceInputStream.read(9, false);
        this.sSellReturn = jceInputStream.read(10, false);
        this.sSellBalance = jceInputStream.read(11, false);
        this.sMarginBalance = jceInputStream.read(12, false);
        this.sMarginBalanceChng = jceInputStream.read(13, false);
        this.fBuyValueSpeed = jceInputStream.read(this.fBuyValueSpeed, 14, false);
        this.fClosePrice = jceInputStream.read(this.fClosePrice, 15, false);
        this.fZDF = jceInputStream.read(this.fZDF, 16, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void writeTo(JceBuffer jceBuffer) {
        // Written ahead of tag 0, the reverse of readFrom, which reads this setting last.
        jceBuffer.writeDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.iTradeDate, 0);
        jceBuffer.write(this.iMktClsPar, 1);
        jceBuffer.write(this.iSecUniCode, 2);
        // Only strings are guarded: a null string is skipped and its tag is absent from the
        // output. The int and float fields are always written.
        if (this.sStockCode != null) {
            jceBuffer.write(this.sStockCode, 3);
        }
        if (this.sStockName != null) {
            jceBuffer.write(this.sStockName, 4);
        }
        if (this.sBuyBalance != null) {
            jceBuffer.write(this.sBuyBalance, 5);
        }
        if (this.sBuyValue != null) {
            jceBuffer.write(this.sBuyValue, 6);
        }
        if (this.sBuyReturn != null) {
            jceBuffer.write(this.sBuyReturn, 7);
        }
        if (this.sSellBalanceVol != null) {
            jceBuffer.write(this.sSellBalanceVol, 8);
        }
        if (this.sSellValue != null) {
            jceBuffer.write(this.sSellValue, 9);
        }
        if (this.sSellReturn != null) {
            jceBuffer.write(this.sSellReturn, 10);
        }
        if (this.sSellBalance != null) {
            jceBuffer.write(this.sSellBalance, 11);
        }
        if (this.sMarginBalance != null) {
            jceBuffer.write(this.sMarginBalance, 12);
        }
        if (this.sMarginBalanceChng != null) {
            jceBuffer.write(this.sMarginBalanceChng, 13);
        }
        // The floats at tags 14 to 16 go out unconditionally; then endWrite closes the struct,
        // pairing with beginRead in readFrom.
        jceBuffer.write(this.fBuyValueSpeed, 14);
        jceBuffer.write(this.fClosePrice, 15);
        jceBuffer.write(this.fZDF, 16);
        jceBuffer.endWrite();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder sb, int i) {
    }
}
