/*
 * Stores one snapshot of the hot-market temperature as nine JCE fields under tags 0 to 8: three
 * inputs, their three weights, the resulting value and two stock counts. Every field is a
 * primitive, so writeTo always emits every tag, and readFrom restores them under the same tags.
 * Nothing here combines the inputs and weights into dMarketHot; it is carried as a separate value.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

/**
 * 策略热点市场温度
 */
public final class FMarketHotCurrent extends JceStruct {

    /**
     * 昨日涨停股票盈利占比
     */
    public double dPreZTWinRate = 0;
    /**
     * 当天炸板股盈利占比
     */
    public double dZDRate = 0;
    /**
     * 连板股票平均收益
     */
    public double dLBRate = 0;
    /**
     * 昨日涨停股票盈利占比权重
     */
    public double dWeight1 = 0;
    /**
     * 当天炸板股盈利占比权重
     */
    public double dWeight2 = 0;
    /**
     * 连板股票平均收益的权重
     */
    public double dWeight3 = 0;
    /**
     * 市场热度
     */
    public double dMarketHot = 0;
    /**
     * 昨日涨停股票数量
     */
    public int nPreZTNum = 0;
    /**
     * 今日炸板股票数量
     */
    public int nCurrZNum = 0;

    public FMarketHotCurrent() {
    }

    @Override
    public void readFrom(JceInputStream ios) {
        ios.startRead();
        // Every read is optional and receives the current field value, so an absent tag keeps the
        // prior value (0 on a fresh instance), and a partial message still decodes.
        dPreZTWinRate = ios.read(dPreZTWinRate, 0, false);
        dZDRate = ios.read(dZDRate, 1, false);
        dLBRate = ios.read(dLBRate, 2, false);
        dWeight1 = ios.read(dWeight1, 3, false);
        dWeight2 = ios.read(dWeight2, 4, false);
        dWeight3 = ios.read(dWeight3, 5, false);
        dMarketHot = ios.read(dMarketHot, 6, false);
        nPreZTNum = ios.read(nPreZTNum, 7, false);
        nCurrZNum = ios.read(nCurrZNum, 8, false);
        _jce_double_precision_ = ios.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // The precision setting saved by readFrom is applied before the first of the seven doubles
        // is written.
        os.setDoublePrecision(_jce_double_precision_);
        os.write(dPreZTWinRate, 0);
        os.write(dZDRate, 1);
        os.write(dLBRate, 2);
        os.write(dWeight1, 3);
        os.write(dWeight2, 4);
        os.write(dWeight3, 5);
        os.write(dMarketHot, 6);
        os.write(nPreZTNum, 7);
        os.write(nCurrZNum, 8);
        os.endWrite();
    }

    public FMarketHotCurrent(double dPreZTWinRate, double dZDRate, double dLBRate, double dWeight1, double dWeight2, double dWeight3, double dMarketHot, int nPreZTNum, int nCurrZNum) {
        this.dPreZTWinRate = dPreZTWinRate;
        this.dZDRate = dZDRate;
        this.dLBRate = dLBRate;
        this.dWeight1 = dWeight1;
        this.dWeight2 = dWeight2;
        this.dWeight3 = dWeight3;
        this.dMarketHot = dMarketHot;
        this.nPreZTNum = nPreZTNum;
        this.nCurrZNum = nCurrZNum;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
