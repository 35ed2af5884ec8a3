/*
 * Holds eight price, count and amount fields and maps them to Jce tags 1 through 8; tag 0 is not
 * used. writeTo emits all eight on every call since none is an object, and readFrom reads them
 * back in the same ascending order. The inherited precision value is taken from the input stream
 * after reading and applied to the buffer before writing.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOrderUnit extends JceStruct {
    public HOrderUnit() {
    }

    /**
     * 铺单价格
     */
    public double dPadOrderPrice = 0.0d;

    /**
     * 铺单数量
     */
    public int iPadOrderNum = 0;

    /**
     * 压单价格
     */
    public double dPressOrderPrice = 0.0d;

    /**
     * 压单数量
     */
    public int iPressOrderNum = 0;

    /**
     * 成交价格
     */
    public double dNowPrice = 0.0d;

    /**
     * 成交量
     */
    public int iVolume = 0;

    /**
     * 买入额
     */
    public double dBuyAmt = 0.0d;

    /**
     * 卖出额
     */
    public double dSellAmt = 0.0d;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();

        // The first field is at tag 1, not 0, so a peer must use the same numbering: a value it
        // sends under tag 0 is not read into any field here.
        dPadOrderPrice = jceInputStream.read(dPadOrderPrice, 1, false);

        iPadOrderNum = jceInputStream.read(iPadOrderNum, 2, false);

        dPressOrderPrice = jceInputStream.read(dPressOrderPrice, 3, false);

        iPressOrderNum = jceInputStream.read(iPressOrderNum, 4, false);

        dNowPrice = jceInputStream.read(dNowPrice, 5, false);

        iVolume = jceInputStream.read(iVolume, 6, false);

        dBuyAmt = jceInputStream.read(dBuyAmt, 7, false);

        dSellAmt = jceInputStream.read(dSellAmt, 8, false);

        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);

        // Doubles and ints alternate for the first four tags, price then count, followed by the
        // price and volume at tags 5 and 6 and the two amounts at tags 7 and 8.
        jceOutputStream.write(dPadOrderPrice, 1);

        jceOutputStream.write(iPadOrderNum, 2);

        jceOutputStream.write(dPressOrderPrice, 3);

        jceOutputStream.write(iPressOrderNum, 4);

        jceOutputStream.write(dNowPrice, 5);

        jceOutputStream.write(iVolume, 6);

        jceOutputStream.write(dBuyAmt, 7);

        jceOutputStream.write(dSellAmt, 8);

        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }

    /**
     * Arguments are given in tag order, so the argument at position n, counting from 1, fills tag
     * n.
     */
    public HOrderUnit(double dPadOrderPrice, int iPadOrderNum, double dPressOrderPrice, int iPressOrderNum, double dNowPrice, int iVolume, double dBuyAmt, double dSellAmt) {
        this.dPadOrderPrice = dPadOrderPrice;
        this.iPadOrderNum = iPadOrderNum;
        this.dPressOrderPrice = dPressOrderPrice;
        this.iPressOrderNum = iPressOrderNum;
        this.dNowPrice = dNowPrice;
        this.iVolume = iVolume;
        this.dBuyAmt = dBuyAmt;
        this.dSellAmt = dSellAmt;
    }

}
