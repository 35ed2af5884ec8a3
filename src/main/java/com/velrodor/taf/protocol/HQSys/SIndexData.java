/*
 * Carries one record of a market code, a date and time, a name and sixteen numbered double values,
 * and converts it to and from the tagged binary form of the jce library. readFrom decodes tags 1
 * to 21 into the fields in the same order that writeTo emits them, so the field, tag and position
 * of each value must stay in step across both methods and the all-argument constructor. Both
 * methods share the inherited double-precision setting: readFrom copies it from the stream after
 * decoding, and writeTo applies it to the buffer before the first value.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SIndexData extends JceStruct
{
    /**
     * Each field is tagged by its place in the list: shtMarket is 1, sCode 2, iDate 3, f1 to f16
     * are 4 to 19, iTime 20 and sName 21; for fN the tag is N + 3, so f10 uses tag 13.
     */
    public short shtMarket;
    public String sCode;
    public int iDate;
    public double f1;
    public double f2;
    public double f3;
    public double f4;
    public double f5;
    public double f6;
    public double f7;
    public double f8;
    public double f9;
    public double f10;
    public double f11;
    public double f12;
    public double f13;
    public double f14;
    public double f15;
    public double f16;
    public int iTime;
    public String sName;
    
    /**
     * Defaults give zero numbers and empty strings rather than null, so writeTo on a fresh object
     * emits every tag from 1 to 21, the two strings included.
     */
    public SIndexData() {
        this.shtMarket = 0;
        this.sCode = "";
        this.iDate = 0;
        this.f1 = 0.0;
        this.f2 = 0.0;
        this.f3 = 0.0;
        this.f4 = 0.0;
        this.f5 = 0.0;
        this.f6 = 0.0;
        this.f7 = 0.0;
        this.f8 = 0.0;
        this.f9 = 0.0;
        this.f10 = 0.0;
        this.f11 = 0.0;
        this.f12 = 0.0;
        this.f13 = 0.0;
        this.f14 = 0.0;
        this.f15 = 0.0;
        this.f16 = 0.0;
        this.iTime = 0;
        this.sName = "";
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // beginRead comes before any field is decoded; each numeric read passes the field's
        // current value with its tag and false for the required flag, so no field of this struct
        // is marked required.
        jceInputStream.beginRead();
        this.shtMarket = jceInputStream.read(this.shtMarket, 1, false);
        // Strings use readString, which takes only the tag and the flag, with no current value
        // passed.
        this.sCode = jceInputStream.readString(2, false);
        this.iDate = jceInputStream.read(this.iDate, 3, false);
        this.f1 = jceInputStream.read(this.f1, 4, false);
        this.f2 = jceInputStream.read(this.f2, 5, false);
        this.f3 = jceInputStream.read(this.f3, 6, false);
        this.f4 = jceInputStream.read(this.f4, 7, false);
        this.f5 = jceInputStream.read(this.f5, 8, false);
        this.f6 = jceInputStream.read(this.f6, 9, false);
        this.f7 = jceInputStream.read(this.f7, 10, false);
        this.f8 = jceInputStream.read(this.f8, 11, false);
        this.f9 = jceInputStream.read(this.f9, 12, false);
        this.f10 = jceInputStream.read(this.f10, 13, false);
        this.f11 = jceInputStream.read(this.f11, 14, false);
        this.f12 = jceInputStream.read(this.f12, 15, false);
        this.f13 = jceInputStream.read(this.f13, 16, false);
        this.f14 = jceInputStream.read(this.f14, 17, false);
        this.f15 = jceInputStream.read(this.f15, 18, false);
        this.f16 = jceInputStream.read(this.f16, 19, false);
        this.iTime = jceInputStream.read(this.iTime, 20, false);
        this.sName = jceInputStream.readString(21, false);
        // Copied last, after every field is read, so the precision seen on this stream stays on
        // the object for a later writeTo.
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }
    
    @Override
    public void writeTo(final JceBuffer jceBuffer) {
        // Set before the first write so every double below is encoded with the precision carried
        // on this object.
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.shtMarket, 1);
        // A null sCode leaves tag 2 out of the output entirely; the numbers need no such check
        // because primitives cannot be null.
        if (this.sCode != null) {
            jceBuffer.write(this.sCode, 2);
        }
        jceBuffer.write(this.iDate, 3);
        jceBuffer.write(this.f1, 4);
        jceBuffer.write(this.f2, 5);
        jceBuffer.write(this.f3, 6);
        jceBuffer.write(this.f4, 7);
        jceBuffer.write(this.f5, 8);
        jceBuffer.write(this.f6, 9);
        jceBuffer.write(this.f7, 10);
        jceBuffer.write(this.f8, 11);
        jceBuffer.write(this.f9, 12);
        jceBuffer.write(this.f10, 13);
        jceBuffer.write(this.f11, 14);
        jceBuffer.write(this.f12, 15);
        jceBuffer.write(this.f13, 16);
        jceBuffer.write(this.f14, 17);
        jceBuffer.write(this.f15, 18);
        jceBuffer.write(this.f16, 19);
        jceBuffer.write(this.iTime, 20);
        if (this.sName != null) {
            jceBuffer.write(this.sName, 21);
        }
        // endWrite comes after the last tag, closing the struct that readFrom opens with
        // beginRead.
        jceBuffer.endWrite();
    }
    
    /**
     * Stores every argument as given, with no checks; a null sCode or sName is kept and later
     * makes writeTo skip tag 2 or 21.
     */
    public SIndexData(final short shtMarket, final String sCode, final int iDate, final double f1, final double f2, final double f3, final double f4, final double f5, final double f6, final double f7, final double f8, final double f9, final double f10, final double f11, final double f12, final double f13, final double f14, final double f15, final double f16, final int iTime, final String sName) {
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.iDate = iDate;
        this.f1 = f1;
        this.f2 = f2;
        this.f3 = f3;
        this.f4 = f4;
        this.f5 = f5;
        this.f6 = f6;
        this.f7 = f7;
        this.f8 = f8;
        this.f9 = f9;
        this.f10 = f10;
        this.f11 = f11;
        this.f12 = f12;
        this.f13 = f13;
        this.f14 = f14;
        this.f15 = f15;
        this.f16 = f16;
        this.iTime = iTime;
        this.sName = sName;
    }
}
