/*
 * Holds two groups of quote fields: a main group at tags 1 to 8 and a bd-prefixed group at tags 9
 * to 13, each with a short market, a code, a name and float figures. readFrom decodes all thirteen
 * tags in ascending order and captures the stream's double precision. writeTo sets that precision,
 * writes the same tags in the same order and finishes with endWrite.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FRankTopInfo extends JceStruct {
    /**
     * Strings start empty rather than null, so a new instance passes all four null guards and
     * writes every tag.
     */
    public FRankTopInfo() {
        market = 0;
        code = "";
        name = "";
        price = 0F;
        updown = 0F;
        turnover = 0F;
        ddx = 0F;
        mflow = 0F;
        bdmarket = 0;
        bdcode = "";
        bdname = "";
        bdprice = 0F;
        bdudf = 0F;
    }

    /**
     * Arguments are assigned as given; a null code, name, bdcode or bdname makes writeTo skip tag
     * 2, 3, 10 or 11.
     */
    public FRankTopInfo(short market, String code, String name, float price, float updown, float turnover, float ddx, float mflow, short bdmarket, String bdcode, String bdname, float bdprice, float bdudf) {
        this.market = 0;
        this.code = "";
        this.name = "";
        this.price = 0F;
        this.updown = 0F;
        this.turnover = 0F;
        this.ddx = 0F;
        this.mflow = 0F;
        this.bdmarket = 0;
        this.bdcode = "";
        this.bdname = "";
        this.bdprice = 0F;
        this.bdudf = 0F;
        this.market = market;
        this.code = code;
        this.name = name;
        this.price = price;
        this.updown = updown;
        this.turnover = turnover;
        this.ddx = ddx;
        this.mflow = mflow;
        this.bdmarket = bdmarket;
        this.bdcode = bdcode;
        this.bdname = bdname;
        this.bdprice = bdprice;
        this.bdudf = bdudf;
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    public short market;
    public String code;
    public String name;
    public float price;
    public float updown;
    public float turnover;
    public float ddx;
    public float mflow;
    /**
     * The bd group repeats the market, code, name and price layout, but after its price it has one
     * float, bdudf, where the main group has four.
     */
    public short bdmarket;
    public String bdcode;
    public String bdname;
    public float bdprice;
    public float bdudf;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Tags must stay in this order and match writeTo exactly, since a shifted tag would place
        // one float's value into a neighbouring float field without error.
        market = jceInputStream.read(market, 1, false);
        code = jceInputStream.readString(2, false);
        name = jceInputStream.readString(3, false);
        price = jceInputStream.read(price, 4, false);
        updown = jceInputStream.read(updown, 5, false);
        turnover = jceInputStream.read(turnover, 6, false);
        ddx = jceInputStream.read(ddx, 7, false);
        mflow = jceInputStream.read(mflow, 8, false);
        bdmarket = jceInputStream.read(bdmarket, 9, false);
        // Tags 10 and 11 are strings read without a default, the same as tags 2 and 3.
        bdcode = jceInputStream.readString(10, false);
        bdname = jceInputStream.readString(11, false);
        bdprice = jceInputStream.read(bdprice, 12, false);
        bdudf = jceInputStream.read(bdudf, 13, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        jceOutputStream.write(market, 1);
        if (null != this.code) {
            jceOutputStream.write(this.code, 2);
        }

        if (null != this.name) {
            jceOutputStream.write(this.name, 3);
        }

        jceOutputStream.write(price, 4);
        jceOutputStream.write(updown, 5);
        jceOutputStream.write(turnover, 6);
        jceOutputStream.write(ddx, 7);
        jceOutputStream.write(mflow, 8);
        jceOutputStream.write(bdmarket, 9);
        // Only the four strings are guarded; the nine numeric tags are written unconditionally, so
        // a receiver sees them every time.
        if (null != this.bdcode) {
            jceOutputStream.write(this.bdcode, 10);
        }

        if (null != this.bdname) {
            jceOutputStream.write(this.bdname, 11);
        }

        jceOutputStream.write(bdprice, 12);
        jceOutputStream.write(bdudf, 13);

        jceOutputStream.endWrite();

    }
}
