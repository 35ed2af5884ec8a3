/*
 * Holds one record of eighteen fields (ten strings, one float and seven doubles) and converts it
 * to and from JCE tags 0 to 17. readFrom records the stream's double-precision setting after the
 * last field, and writeTo restores it on the buffer before the first field, so a round trip keeps
 * that setting. writeTo drops the tag of any null string and always writes the numeric fields.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewBondSubScribe extends JceStruct {
    public String sAppDate = "";
    public String sAppCode = "";
    public String sAppShortName = "";
    public String sSecMarPar = "";
    public String sCredLevel = "";
    /**
     * This is the one float among the numbers and sits at tag 5 between the strings. It uses
     * readFloat and writeFloat, while the other numbers use the double calls.
     */
    public float fSgCeil = 0;
    public String sSecCode = "";
    public String sSecShortName = "";
    public String sStockSecCode = "";
    public String sStockSecShortName = "";
    public String sStockSecMarPar = "";
    public double dIssSize = 0;
    public double dConvPrice = 0;
    public double dStockPrice = 0;
    public double dPremiumRate = 0;
    public double dBondMatu = 0;
    public double dSyqx = 0;
    public double dCurCoupRate = 0;

    public NewBondSubScribe() {
    }

    public void display(StringBuilder builder, int level) {
    }

    /**
     * Tags are numbered for this type alone. sCredLevel is tag 4 here but tag 14 in
     * NewBondPerform, and dStockPrice is tag 13 here but tag 10 there, so fields cannot be matched
     * across the two types by tag.
     */
    public void readFrom(JceInputStream input) {
        input.startRead();
        this.sAppDate = input.readString(0, false);
        this.sAppCode = input.readString(1, false);
        this.sAppShortName = input.readString(2, false);
        this.sSecMarPar = input.readString(3, false);
        this.sCredLevel = input.readString(4, false);
        this.fSgCeil = input.readFloat(this.fSgCeil, 5, false);
        this.sSecCode = input.readString(6, false);
        this.sSecShortName = input.readString(7, false);
        this.sStockSecCode = input.readString(8, false);
        this.sStockSecShortName = input.readString(9, false);
        this.sStockSecMarPar = input.readString(10, false);
        this.dIssSize = input.readDouble(this.dIssSize, 11, false);
        this.dConvPrice = input.readDouble(this.dConvPrice, 12, false);
        this.dStockPrice = input.readDouble(this.dStockPrice, 13, false);
        this.dPremiumRate = input.readDouble(this.dPremiumRate, 14, false);
        this.dBondMatu = input.readDouble(this.dBondMatu, 15, false);
        this.dSyqx = input.readDouble(this.dSyqx, 16, false);
        this.dCurCoupRate = input.readDouble(this.dCurCoupRate, 17, false);
        // Saved so that writeTo can hand the same precision back to the buffer.
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    /**
     * Each tag must match the one readFrom uses for the same field, because decoding pairs values
     * with fields only by number.
     */
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        if (this.sAppDate != null) {
            buffer.writeString(this.sAppDate, 0);
        }
        if (this.sAppCode != null) {
            buffer.writeString(this.sAppCode, 1);
        }
        if (this.sAppShortName != null) {
            buffer.writeString(this.sAppShortName, 2);
        }
        if (this.sSecMarPar != null) {
            buffer.writeString(this.sSecMarPar, 3);
        }
        // A null string produces no tag. For example, a null sCredLevel makes the output jump from
        // tag 3 to tag 5.
        if (this.sCredLevel != null) {
            buffer.writeString(this.sCredLevel, 4);
        }
        buffer.writeFloat(this.fSgCeil, 5);
        if (this.sSecCode != null) {
            buffer.writeString(this.sSecCode, 6);
        }
        if (this.sSecShortName != null) {
            buffer.writeString(this.sSecShortName, 7);
        }
        if (this.sStockSecCode != null) {
            buffer.writeString(this.sStockSecCode, 8);
        }
        if (this.sStockSecShortName != null) {
            buffer.writeString(this.sStockSecShortName, 9);
        }
        if (this.sStockSecMarPar != null) {
            buffer.writeString(this.sStockSecMarPar, 10);
        }
        // The seven doubles on tags 11 to 17 are written even when they are zero.
        buffer.writeDouble(this.dIssSize, 11);
        buffer.writeDouble(this.dConvPrice, 12);
        buffer.writeDouble(this.dStockPrice, 13);
        buffer.writeDouble(this.dPremiumRate, 14);
        buffer.writeDouble(this.dBondMatu, 15);
        buffer.writeDouble(this.dSyqx, 16);
        buffer.writeDouble(this.dCurCoupRate, 17);
        buffer.endWrite();
    }

    /**
     * Arguments are assigned in tag order, 0 through 17, without checks. Nulls are accepted and
     * only change which tags writeTo emits.
     */
    public NewBondSubScribe(String sAppDate, String sAppCode, String sAppShortName, String sSecMarPar, String sCredLevel, float fSgCeil, String sSecCode, String sSecShortName, String sStockSecCode, String sStockSecShortName, String sStockSecMarPar, double dIssSize, double dConvPrice, double dStockPrice, double dPremiumRate, double dBondMatu, double dSyqx, double dCurCoupRate) {
        this.sAppDate = sAppDate;
        this.sAppCode = sAppCode;
        this.sAppShortName = sAppShortName;
        this.sSecMarPar = sSecMarPar;
        this.sCredLevel = sCredLevel;
        this.fSgCeil = fSgCeil;
        this.sSecCode = sSecCode;
        this.sSecShortName = sSecShortName;
        this.sStockSecCode = sStockSecCode;
        this.sStockSecShortName = sStockSecShortName;
        this.sStockSecMarPar = sStockSecMarPar;
        this.dIssSize = dIssSize;
        this.dConvPrice = dConvPrice;
        this.dStockPrice = dStockPrice;
        this.dPremiumRate = dPremiumRate;
        this.dBondMatu = dBondMatu;
        this.dSyqx = dSyqx;
        this.dCurCoupRate = dCurCoupRate;
    }
}
