/*
 * Holds a set of buy-side and sell-side counters plus two nested price and volume structs, mapped
 * to Jce tags 0 through 17. Tags 0 to 7 hold the buy fields and tags 8 to 15 the sell fields in
 * the same order, so buy tag n pairs with sell tag n + 8: for example, lBuyVol is at 1 and
 * lSellVol at 9. readFrom and writeTo visit the tags in ascending order and share the inherited
 * precision value.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOrderSumStat extends JceStruct {
    /**
     * Two separate template instances of the same type are kept, one passed when decoding tag 16
     * and one when decoding tag 17.
     */
    static HPriceVolInfo cache_obstruction = new HPriceVolInfo();
    static HPriceVolInfo cache_support = new HPriceVolInfo();
    /**
     * 最近一段时间(3秒)买入委托均价
     */
    public double dBuyAvgPrice = 0.0d;

    /**
     * 买入委托数量(3秒内)
     */
    public long lBuyVol = 0L;

    /**
     * 买入委托笔数(3秒内)
     */
    public long lBuyOrderCount = 0L;

    /**
     * 买入大单(3秒内10W100W)笔数
     */
    public long lBuyNum = 0L;

    /**
     * 买入大单(3秒内100W)数量
     */
    public long lBigBuyVol = 0L;

    /**
     * 买入大单(3秒内10W)笔数
     */
    public long lAllBuyNum = 0L;

    /**
     * 买入撤单笔数(3秒内)
     */
    public long lBuyCancelNum = 0L;

    /**
     * 买入大单(3秒内10W100W)撤单笔数
     */
    public long lBigBuyCancelNum = 0L;

    /**
     * 最近一段时间(3秒)卖出委托均价
     */
    public double dSellAvgPrice = 0.0d;

    /**
     * 卖出委托数量(3秒内)
     */
    public long lSellVol = 0L;

    /**
     * 卖出委托笔数(3秒内)
     */
    public long lSellOrderCount = 0L;

    /**
     * 卖出大单(3秒内10W100W)笔数
     */
    public long lSellNum = 0L;

    /**
     * 卖出大单(3秒内大于100W)数量
     */
    public long lBigSellVol = 0L;

    /**
     * 卖出大单(3秒内10W)笔数
     */
    public long lAllSellNum = 0L;

    /**
     * 卖出撤单笔数(3秒内)
     */
    public long lSellCancelNum = 0L;

    /**
     * 卖出大单(3秒内10W100W)撤单笔数
     */
    public long lBigSellCancelNum = 0L;

    /**
     * 阻力价格及数量
     */
    public HPriceVolInfo obstruction = null;

    /**
     * 支撑价格及数量
     */
    public HPriceVolInfo support = null;

    /**
     * Leaves every number at zero and both nested structs null, the state readFrom starts from
     * when it fills a new object.
     */
    public HOrderSumStat() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();

        // Reads start with the double at tag 0. Every read passes the field's current value as the
        // fallback for an absent tag, so a partial message leaves earlier values in the fields it
        // does not carry.
        dBuyAvgPrice = jceInputStream.read(dBuyAvgPrice, 0, false);

        lBuyVol = jceInputStream.read(lBuyVol, 1, false);

        lBuyOrderCount = jceInputStream.read(lBuyOrderCount, 2, false);

        lBuyNum = jceInputStream.read(lBuyNum, 3, false);

        lBigBuyVol = jceInputStream.read(lBigBuyVol, 4, false);

        lAllBuyNum = jceInputStream.read(lAllBuyNum, 5, false);

        lBuyCancelNum = jceInputStream.read(lBuyCancelNum, 6, false);

        lBigBuyCancelNum = jceInputStream.read(lBigBuyCancelNum, 7, false);

        // The sell half begins at tag 8 with the second double, mirroring tag 0 on the buy side.
        dSellAvgPrice = jceInputStream.read(dSellAvgPrice, 8, false);

        lSellVol = jceInputStream.read(lSellVol, 9, false);

        lSellOrderCount = jceInputStream.read(lSellOrderCount, 10, false);

        lSellNum = jceInputStream.read(lSellNum, 11, false);

        lBigSellVol = jceInputStream.read(lBigSellVol, 12, false);

        lAllSellNum = jceInputStream.read(lAllSellNum, 13, false);

        lSellCancelNum = jceInputStream.read(lSellCancelNum, 14, false);

        lBigSellCancelNum = jceInputStream.read(lBigSellCancelNum, 15, false);

        // The two nested structs come last, at tags 16 and 17, each decoded against its own static
        // template and cast back to HPriceVolInfo.
        obstruction = (HPriceVolInfo) jceInputStream.read(cache_obstruction, 16, false);

        support = (HPriceVolInfo) jceInputStream.read(cache_support, 17, false);

        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);

        // All sixteen numeric fields are written unconditionally, so a zero count still appears
        // under its tag.
        jceOutputStream.write(dBuyAvgPrice, 0);

        jceOutputStream.write(lBuyVol, 1);

        jceOutputStream.write(lBuyOrderCount, 2);

        jceOutputStream.write(lBuyNum, 3);

        jceOutputStream.write(lBigBuyVol, 4);

        jceOutputStream.write(lAllBuyNum, 5);

        jceOutputStream.write(lBuyCancelNum, 6);

        jceOutputStream.write(lBigBuyCancelNum, 7);

        jceOutputStream.write(dSellAvgPrice, 8);

        jceOutputStream.write(lSellVol, 9);

        jceOutputStream.write(lSellOrderCount, 10);

        jceOutputStream.write(lSellNum, 11);

        jceOutputStream.write(lBigSellVol, 12);

        jceOutputStream.write(lAllSellNum, 13);

        jceOutputStream.write(lSellCancelNum, 14);

        jceOutputStream.write(lBigSellCancelNum, 15);

        // The nested structs are the only fields that can be left off: when obstruction or support
        // is null, its tag is not written at all.
        if (null != obstruction) {
            jceOutputStream.write(obstruction, 16);
        }

        if (null != support) {
            jceOutputStream.write(support, 17);
        }

        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }

    /**
     * Parameters follow tag order from 0 to 17, so each argument's zero-based position equals its
     * field's tag number.
     */
    public HOrderSumStat(double dBuyAvgPrice, long lBuyVol, long lBuyOrderCount, long lBuyNum, long lBigBuyVol, long lAllBuyNum, long lBuyCancelNum, long lBigBuyCancelNum, double dSellAvgPrice, long lSellVol, long lSellOrderCount, long lSellNum, long lBigSellVol, long lAllSellNum, long lSellCancelNum, long lBigSellCancelNum, HPriceVolInfo obstruction, HPriceVolInfo support) {
        this.dBuyAvgPrice = dBuyAvgPrice;
        this.lBuyVol = lBuyVol;
        this.lBuyOrderCount = lBuyOrderCount;
        this.lBuyNum = lBuyNum;
        this.lBigBuyVol = lBigBuyVol;
        this.lAllBuyNum = lAllBuyNum;
        this.lBuyCancelNum = lBuyCancelNum;
        this.lBigBuyCancelNum = lBigBuyCancelNum;
        this.dSellAvgPrice = dSellAvgPrice;
        this.lSellVol = lSellVol;
        this.lSellOrderCount = lSellOrderCount;
        this.lSellNum = lSellNum;
        this.lBigSellVol = lBigSellVol;
        this.lAllSellNum = lAllSellNum;
        this.lSellCancelNum = lSellCancelNum;
        this.lBigSellCancelNum = lBigSellCancelNum;
        this.obstruction = obstruction;
        this.support = support;
    }

}
