/*
 * Holds one record of 31 values, keyed by an int market number and a string code, and moves it to
 * and from the Jce tagged form. writeTo puts each field into a JceBuffer under its own tag from 1
 * to 31. readFrom takes the fields back from a JceInputStream under the same tags, so a field's
 * tag must stay identical in both methods. Both methods carry the inherited _jce_double_precision_
 * across, and the full constructor takes the fields in tag order. HSyntRsp carries arrays of these
 * records.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HSyntInfo extends JceStruct {
    /**
     * Tags follow declaration order: iMarket is tag 1, each following field takes the next number,
     * and fMainFlowTrend ends at tag 31.
     */
    public int iMarket = 0;
    /**
     * The only reference field; it starts as an empty string, but the constructor can set it to
     * null, and writeTo then leaves tag 2 out.
     */
    public String sCode = "";
    public double dPrice = 0.0d;
    public double dZdf = 0.0d;
    public double dltsz = 0.0d;
    public double dMainBuy = 0.0d;
    /**
     * This group is float, not double; because write is overloaded, the static type of each field
     * decides which write is used for its tag, so changing a field's type changes what is written
     * under that tag and what readFrom gets back.
     */
    public float fMainBuyRatio = 0.0f;
    public float fMainSellRatio = 0.0f;
    public float fDDX = 0.0f;
    public float fDDY = 0.0f;
    public float fDDZ = 0.0f;
    /**
     * Seven int fields follow, on tags 12 to 18.
     */
    public int intVol500 = 0;
    public int intVol1000 = 0;
    public int intVol5000 = 0;
    public int intVol9999 = 0;
    public int intAmt100 = 0;
    public int intAmt200 = 0;
    public int intAmt500 = 0;
    /**
     * Tags 19 to 30 repeat one pattern: three doubles (19 to 21), three ints (22 to 24), three
     * floats (25 to 27) and three ints (28 to 30), with the float fMainFlowTrend last on tag 31.
     */
    public double dMainBuy3 = 0.0d;
    public double dMainBuy5 = 0.0d;
    public double dMainBuy10 = 0.0d;
    public int iMainBuyRedDay = 0;
    public int iMainBuyRedDay5 = 0;
    public int iMainBuyRedDay10 = 0;
    public float fDDX3 = 0.0f;
    public float fDDX5 = 0.0f;
    public float fDDX10 = 0.0f;
    public int iDDXRedDay = 0;
    public int iDDXRedDay5 = 0;
    public int iDDXRedDay10 = 0;
    public float fMainFlowTrend = 0.0f;

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void writeTo(JceBuffer jceBuffer) {
        // The precision is set before anything is written, so it is in place before the first
        // double, dPrice on tag 3.
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.write(this.iMarket, 1);
        // A null sCode is skipped rather than written, so the output then has no tag 2; every
        // other field is a primitive and is always written.
        if (this.sCode != null) {
            jceBuffer.write(this.sCode, 2);
        }
        jceBuffer.write(this.dPrice, 3);
        jceBuffer.write(this.dZdf, 4);
        jceBuffer.write(this.dltsz, 5);
        jceBuffer.write(this.dMainBuy, 6);
        jceBuffer.write(this.fMainBuyRatio, 7);
        jceBuffer.write(this.fMainSellRatio, 8);
        jceBuffer.write(this.fDDX, 9);
        jceBuffer.write(this.fDDY, 10);
        jceBuffer.write(this.fDDZ, 11);
        jceBuffer.write(this.intVol500, 12);
        jceBuffer.write(this.intVol1000, 13);
        jceBuffer.write(this.intVol5000, 14);
        jceBuffer.write(this.intVol9999, 15);
        jceBuffer.write(this.intAmt100, 16);
        jceBuffer.write(this.intAmt200, 17);
        jceBuffer.write(this.intAmt500, 18);
        jceBuffer.write(this.dMainBuy3, 19);
        jceBuffer.write(this.dMainBuy5, 20);
        jceBuffer.write(this.dMainBuy10, 21);
        jceBuffer.write(this.iMainBuyRedDay, 22);
        jceBuffer.write(this.iMainBuyRedDay5, 23);
        jceBuffer.write(this.iMainBuyRedDay10, 24);
        jceBuffer.write(this.fDDX3, 25);
        jceBuffer.write(this.fDDX5, 26);
        jceBuffer.write(this.fDDX10, 27);
        jceBuffer.write(this.iDDXRedDay, 28);
        jceBuffer.write(this.iDDXRedDay5, 29);
        jceBuffer.write(this.iDDXRedDay10, 30);
        jceBuffer.write(this.fMainFlowTrend, 31);
        // finishWrite comes after the last tag, so any new field must be written before it.
        jceBuffer.finishWrite();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder sb, int i) {
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // beginRead comes first; the reads then go in ascending tag order, 1 to 31, the same order
        // writeTo uses.
        jceInputStream.beginRead();
        // Each numeric read is given the field's current value, and its result replaces the field;
        // after the no-arg constructor that current value is the declared zero.
        this.iMarket = jceInputStream.read(this.iMarket, 1, false);
        // Unlike the numeric reads, readString gets no current value, so sCode is set only from
        // what readString returns for tag 2.
        this.sCode = jceInputStream.readString(2, false);
        this.dPrice = jceInputStream.read(this.dPrice, 3, false);
        this.dZdf = jceInputStream.read(this.dZdf, 4, false);
        this.dltsz = jceInputStream.read(this.dltsz, 5, false);
        this.dMainBuy = jceInputStream.read(this.dMainBuy, 6, false);
        this.fMainBuyRatio = jceInputStream.read(this.fMainBuyRatio, 7, false);
        this.fMainSellRatio = jceInputStream.read(this.fMainSellRatio, 8, false);
        this.fDDX = jceInputStream.read(this.fDDX, 9, false);
        this.fDDY = jceInputStream.read(this.fDDY, 10, false);
        this.fDDZ = jceInputStream.read(this.fDDZ, 11, false);
        this.intVol500 = jceInputStream.read(this.intVol500, 12, false);
        this.intVol1000 = jceInputStream.read(this.intVol1000, 13, false);
        this.intVol5000 = jceInputStream.read(this.intVol5000, 14, false);
        this.intVol9999 = jceInputStream.read(this.intVol9999, 15, false);
        this.intAmt100 = jceInputStream.read(this.intAmt100, 16, false);
        this.intAmt200 = jceInputStream.read(this.intAmt200, 17, false);
        this.intAmt500 = jceInputStream.read(this.intAmt500, 18, false);
        this.dMainBuy3 = jceInputStream.read(this.dMainBuy3, 19, false);
        this.dMainBuy5 = jceInputStream.read(this.dMainBuy5, 20, false);
        this.dMainBuy10 = jceInputStream.read(this.dMainBuy10, 21, false);
        this.iMainBuyRedDay = jceInputStream.read(this.iMainBuyRedDay, 22, false);
        this.iMainBuyRedDay5 = jceInputStream.read(this.iMainBuyRedDay5, 23, false);
        this.iMainBuyRedDay10 = jceInputStream.read(this.iMainBuyRedDay10, 24, false);
        this.fDDX3 = jceInputStream.read(this.fDDX3, 25, false);
        this.fDDX5 = jceInputStream.read(this.fDDX5, 26, false);
        this.fDDX10 = jceInputStream.read(this.fDDX10, 27, false);
        this.iDDXRedDay = jceInputStream.read(this.iDDXRedDay, 28, false);
        this.iDDXRedDay5 = jceInputStream.read(this.iDDXRedDay5, 29, false);
        this.iDDXRedDay10 = jceInputStream.read(this.iDDXRedDay10, 30, false);
        this.fMainFlowTrend = jceInputStream.read(this.fMainFlowTrend, 31, false);
        // This is copied after every tag is read, so a later writeTo on this object passes the
        // value taken from this stream to setDoublePrecision.
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    /**
     * Leaves every field at its declared default: zeros and an empty sCode.
     */
    public HSyntInfo() {
    }

    /**
     * Parameters come in tag order, 1 to 31, and are stored as given with no checks. For example,
     * a null sCode passes through, and writeTo then omits tag 2.
     */
    public HSyntInfo(int iMarket, String sCode, double dPrice, double dZdf, double dltsz, double dMainBuy, float fMainBuyRatio, float fMainSellRatio, float fDDX, float fDDY, float fDDZ, int intVol500, int intVol1000, int intVol5000, int intVol9999, int intAmt100, int intAmt200, int intAmt500, double dMainBuy3, double dMainBuy5, double dMainBuy10, int iMainBuyRedDay, int iMainBuyRedDay5, int iMainBuyRedDay10, float fDDX3, float fDDX5, float fDDX10, int iDDXRedDay, int iDDXRedDay5, int iDDXRedDay10, float fMainFlowTrend) {
        this.iMarket = iMarket;
        this.sCode = sCode;
        this.dPrice = dPrice;
        this.dZdf = dZdf;
        this.dltsz = dltsz;
        this.dMainBuy = dMainBuy;
        this.fMainBuyRatio = fMainBuyRatio;
        this.fMainSellRatio = fMainSellRatio;
        this.fDDX = fDDX;
        this.fDDY = fDDY;
        this.fDDZ = fDDZ;
        this.intVol500 = intVol500;
        this.intVol1000 = intVol1000;
        this.intVol5000 = intVol5000;
        this.intVol9999 = intVol9999;
        this.intAmt100 = intAmt100;
        this.intAmt200 = intAmt200;
        this.intAmt500 = intAmt500;
        this.dMainBuy3 = dMainBuy3;
        this.dMainBuy5 = dMainBuy5;
        this.dMainBuy10 = dMainBuy10;
        this.iMainBuyRedDay = iMainBuyRedDay;
        this.iMainBuyRedDay5 = iMainBuyRedDay5;
        this.iMainBuyRedDay10 = iMainBuyRedDay10;
        this.fDDX3 = fDDX3;
        this.fDDX5 = fDDX5;
        this.fDDX10 = fDDX10;
        this.iDDXRedDay = iDDXRedDay;
        this.iDDXRedDay5 = iDDXRedDay5;
        this.iDDXRedDay10 = iDDXRedDay10;
        this.fMainFlowTrend = fMainFlowTrend;
    }
}
