/*
 * Describes one trade row with nine fields of short, string, float, int and long type, mapped to
 * tags 1 through 9. readFrom fills the fields in tag order and then records the stream's double
 * precision; writeTo sets that precision first, writes each tag in the same order and closes with
 * endWrite. The two string fields are the only ones that can be left out of the output.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public  final class FLargeTradeInfo extends JceStruct {
    /**
     * Strings start empty rather than null, so the null guards in writeTo never skip a tag on a
     * fresh instance.
     */
    public FLargeTradeInfo() {
        setcode = 0;
        code = "";
        name = "";
        pchange = 0F;
        iTime = 0;
        price = 0;
        vol = 0;
        inoutflag = 0;
        newprice = 0;
    }

    /**
     * Arguments go straight into the fields; passing a null code or name makes writeTo drop tag 2
     * or 3.
     */
    public FLargeTradeInfo(short setcode, String code, String name, float pchange, int iTime, int price, long vol, short inoutflag, int newprice) {
        this.setcode = 0;
        this.code = "";
        this.name = "";
        this.pchange = 0F;
        this.iTime = 0;
        this.price = 0;
        this.vol = 0;
        this.inoutflag = 0;
        this.newprice = 0;
        this.setcode = setcode;
        this.code = code;
        this.name = name;
        this.pchange = pchange;
        this.iTime = iTime;
        this.price = price;
        this.vol = vol;
        this.inoutflag = inoutflag;
        this.newprice = newprice;
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    public short setcode;
    public String code;
    public String name;
    public float pchange;
    public int iTime;
    public int price;
    /**
     * vol is a long while price and newprice are ints, so each goes through the matching overload;
     * changing a field's type changes how it is encoded.
     */
    public long vol;
    public short inoutflag;
    public int newprice;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        setcode = jceInputStream.read(setcode, 1, false);
        // readString takes only the tag and flag, unlike the numeric reads, which also pass the
        // current field value.
        code = jceInputStream.readString(2, false);
        name = jceInputStream.readString(3, false);
        pchange = jceInputStream.read(pchange, 4, false);
        iTime = jceInputStream.read(iTime, 5, false);
        price = jceInputStream.read(price, 6, false);
        vol = jceInputStream.read(vol, 7, false);
        inoutflag = jceInputStream.read(inoutflag, 8, false);
        newprice = jceInputStream.read(newprice, 9, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        jceOutputStream.write(setcode, 1);
        // Only the string tags are guarded; the seven numeric tags are written unconditionally.
        if (null != this.code) {
            jceOutputStream.write(this.code, 2);
        }

        if (null != this.name) {
            jceOutputStream.write(this.name, 3);
        }

        jceOutputStream.write(pchange, 4);
        jceOutputStream.write(iTime, 5);
        jceOutputStream.write(price, 6);
        jceOutputStream.write(vol, 7);
        jceOutputStream.write(inoutflag, 8);
        jceOutputStream.write(newprice, 9);

        jceOutputStream.endWrite();
    }


}
