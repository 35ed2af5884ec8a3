/*
 * Holds one bond record of twenty fields and converts it to and from JCE tagged form. readFrom
 * fills the fields from tags 0 through 19 in order, then copies the stream's double-precision
 * setting into the inherited _jce_double_precision_. writeTo hands that setting back to the buffer
 * before it emits the same tags in the same order, so a decoded record is re-encoded with the
 * setting it arrived with. Both constructors only assign fields and validate nothing.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewBondPerform extends JceStruct {
    /**
     * String fields start as empty strings rather than null, so a default-built record writes
     * every string tag. A tag is dropped only when a string is explicitly null, for example when
     * null is passed to the full constructor.
     */
    public String sListDate = "";
    public String sSecCode = "";
    public String sSecShortName = "";
    public String sSecMarPar = "";
    public float fProfit = 0;
    public float fNowPrice = 0;
    public float fChgRatio = (float) 0.0;
    public String sStockSecCode = "";
    public String sStockSecShortName = "";
    public String sStockSecMarPar = "";
    public double dStockPrice = 0;
    public double dStockZdf = 0;
    public double dConvPrice = 0;
    public double dPremiumRate = 0;
    public String sCredLevel = "";
    public double dStockPri = 0;
    public double dBondMatu = 0;
    public double dSyqx = 0;
    public String sEndDate = "";
    /**
     * Despite its f prefix, this field is a double on tag 19 and is handled with readDouble and
     * writeDouble.
     */
    public double fAmount = 0;

    public NewBondPerform() {
    }

    public void display(StringBuilder builder, int level) {
    }

    /**
     * Reads fields by tag, and every read is marked not required. Each numeric read also receives
     * the field's current value, which on a fresh instance is the declared default.
     */
    public void readFrom(JceInputStream input) {
        input.startRead();
        this.sListDate = input.readString(0, false);
        this.sSecCode = input.readString(1, false);
        this.sSecShortName = input.readString(2, false);
        this.sSecMarPar = input.readString(3, false);
        this.fProfit = input.readFloat(this.fProfit, 4, false);
        this.fNowPrice = input.readFloat(this.fNowPrice, 5, false);
        this.fChgRatio = input.readFloat(this.fChgRatio, 6, false);
        this.sStockSecCode = input.readString(7, false);
        this.sStockSecShortName = input.readString(8, false);
        this.sStockSecMarPar = input.readString(9, false);
        this.dStockPrice = input.readDouble(this.dStockPrice, 10, false);
        this.dStockZdf = input.readDouble(this.dStockZdf, 11, false);
        this.dConvPrice = input.readDouble(this.dConvPrice, 12, false);
        this.dPremiumRate = input.readDouble(this.dPremiumRate, 13, false);
        this.sCredLevel = input.readString(14, false);
        this.dStockPri = input.readDouble(this.dStockPri, 15, false);
        this.dBondMatu = input.readDouble(this.dBondMatu, 16, false);
        this.dSyqx = input.readDouble(this.dSyqx, 17, false);
        this.sEndDate = input.readString(18, false);
        this.fAmount = input.readDouble(this.fAmount, 19, false);
        // Stored so that writeTo can set the buffer to the same precision when this record is
        // re-encoded.
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    /**
     * Tag numbers here must stay identical to those in readFrom, because each field is matched
     * only by its number. Renumbering one side alone would put values into the wrong fields.
     */
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        // A null string is skipped, so its tag is absent from the output. For example, a record
        // with sCredLevel null emits tags 13 and 15 but no tag 14.
        if (this.sListDate != null) {
            buffer.writeString(this.sListDate, 0);
        }
        if (this.sSecCode != null) {
            buffer.writeString(this.sSecCode, 1);
        }
        if (this.sSecShortName != null) {
            buffer.writeString(this.sSecShortName, 2);
        }
        if (this.sSecMarPar != null) {
            buffer.writeString(this.sSecMarPar, 3);
        }
        // Primitive fields have no null state and are always written, including zero values.
        buffer.writeFloat(this.fProfit, 4);
        buffer.writeFloat(this.fNowPrice, 5);
        buffer.writeFloat(this.fChgRatio, 6);
        if (this.sStockSecCode != null) {
            buffer.writeString(this.sStockSecCode, 7);
        }
        if (this.sStockSecShortName != null) {
            buffer.writeString(this.sStockSecShortName, 8);
        }
        if (this.sStockSecMarPar != null) {
            buffer.writeString(this.sStockSecMarPar, 9);
        }
        buffer.writeDouble(this.dStockPrice, 10);
        buffer.writeDouble(this.dStockZdf, 11);
        buffer.writeDouble(this.dConvPrice, 12);
        buffer.writeDouble(this.dPremiumRate, 13);
        if (this.sCredLevel != null) {
            buffer.writeString(this.sCredLevel, 14);
        }
        buffer.writeDouble(this.dStockPri, 15);
        buffer.writeDouble(this.dBondMatu, 16);
        buffer.writeDouble(this.dSyqx, 17);
        if (this.sEndDate != null) {
            buffer.writeString(this.sEndDate, 18);
        }
        buffer.writeDouble(this.fAmount, 19);
        buffer.endWrite();
    }

    /**
     * Assigns all twenty values as given, in tag order from 0 to 19, with no null checks.
     */
    public NewBondPerform(String sListDate, String sSecCode, String sSecShortName, String sSecMarPar, float fProfit, float fNowPrice, float fChgRatio, String sStockSecCode, String sStockSecShortName, String sStockSecMarPar, double dStockPrice, double dStockZdf, double dConvPrice, double dPremiumRate, String sCredLevel, double dStockPri, double dBondMatu, double dSyqx, String sEndDate, double fAmount) {
        this.sListDate = sListDate;
        this.sSecCode = sSecCode;
        this.sSecShortName = sSecShortName;
        this.sSecMarPar = sSecMarPar;
        this.fProfit = fProfit;
        this.fNowPrice = fNowPrice;
        this.fChgRatio = fChgRatio;
        this.sStockSecCode = sStockSecCode;
        this.sStockSecShortName = sStockSecShortName;
        this.sStockSecMarPar = sStockSecMarPar;
        this.dStockPrice = dStockPrice;
        this.dStockZdf = dStockZdf;
        this.dConvPrice = dConvPrice;
        this.dPremiumRate = dPremiumRate;
        this.sCredLevel = sCredLevel;
        this.dStockPri = dStockPri;
        this.dBondMatu = dBondMatu;
        this.dSyqx = dSyqx;
        this.sEndDate = sEndDate;
        this.fAmount = fAmount;
    }
}
