/*
 * Holds one record of eight fields, four strings and four numbers, and converts it to and from JCE
 * tags 0 to 7. readFrom keeps the stream's double-precision setting so that writeTo can restore it
 * on the buffer. writeTo leaves out null strings and always writes the numbers.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewBondPerformStat extends JceStruct {
    public String sSecCode = "";
    public String sSecShortName = "";
    public String sSecMarPar = "";
    public String sListDate = "";
    public double dFirstOpenPrice = 0;
    public double dDqzdsy = 0;
    /**
     * This is the only float field, so it uses readFloat and writeFloat on tag 6. Changing its
     * type would require updating both methods.
     */
    public float fAplRatio = (float) 0.0;
    /**
     * Despite its s prefix, this field is a double on tag 7 and is handled with readDouble and
     * writeDouble like dDqzdsy.
     */
    public double sSyl = 0;

    public NewBondPerformStat() {
    }

    public void display(StringBuilder builder, int level) {
    }

    public void readFrom(JceInputStream input) {
        input.startRead();
        this.sSecCode = input.readString(0, false);
        this.sSecShortName = input.readString(1, false);
        this.sSecMarPar = input.readString(2, false);
        this.sListDate = input.readString(3, false);
        this.dFirstOpenPrice = input.readDouble(this.dFirstOpenPrice, 4, false);
        this.dDqzdsy = input.readDouble(this.dDqzdsy, 5, false);
        this.fAplRatio = input.readFloat(this.fAplRatio, 6, false);
        this.sSyl = input.readDouble(this.sSyl, 7, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        // A null string leaves its tag out. For example, with sListDate null the output goes from
        // tag 2 straight to tag 4.
        if (this.sSecCode != null) {
            buffer.writeString(this.sSecCode, 0);
        }
        if (this.sSecShortName != null) {
            buffer.writeString(this.sSecShortName, 1);
        }
        if (this.sSecMarPar != null) {
            buffer.writeString(this.sSecMarPar, 2);
        }
        if (this.sListDate != null) {
            buffer.writeString(this.sListDate, 3);
        }
        buffer.writeDouble(this.dFirstOpenPrice, 4);
        buffer.writeDouble(this.dDqzdsy, 5);
        buffer.writeFloat(this.fAplRatio, 6);
        buffer.writeDouble(this.sSyl, 7);
        buffer.endWrite();
    }

    /**
     * Parameters follow this type's own tag order, in which the list date is tag 3, whereas it is
     * tag 0 in NewBondPerform.
     */
    public NewBondPerformStat(String sSecCode, String sSecShortName, String sSecMarPar, String sListDate, double dFirstOpenPrice, double dDqzdsy, float fAplRatio, double sSyl) {
        this.sSecCode = sSecCode;
        this.sSecShortName = sSecShortName;
        this.sSecMarPar = sSecMarPar;
        this.sListDate = sListDate;
        this.dFirstOpenPrice = dFirstOpenPrice;
        this.dDqzdsy = dDqzdsy;
        this.fAplRatio = fAplRatio;
        this.sSyl = sSyl;
    }
}
