package com.velrodor.taf.protocol.RadarData;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceBuffer;

/**
 * A radar quote snapshot for one stock: time, combined strength, star grade, buy and sell
 * strengths, change flag, and current and previous prices. It has the same layout as the
 * signal-change struct except at tag 3, which carries a double combined strength instead of an int
 * signal type. readFrom and writeTo use tags 1 to 9 in the same order and must stay in step.
 */
public final class RadarQt extends JceStruct {

    static int cache_eStarsLevel;
    static int cache_eChgFlag;
    /**
     * 股票代码
     */
    public int iStockID = 0;

    /**
     * 时间
     */
    public int iTime = 0;

    /**
     * 综合强度
     */
    public double dblStrength = 0.0;

    /**
     * 强弱等级 1:一级 2:二级 3:三级 4:四级
     */
    public int eStarsLevel = 0;

    /**
     * 买入强度
     */
    public long lStrengthBuy = 0L;

    /**
     * 卖出强度
     */
    public long lStrengthSell = 0L;

    /**
     * 强度变化flag 1:没有变化;2:上涨;3:下跌
     */
    public int eChgFlag = 0;

    /**
     * 当前股票价格
     */
    public double dNowPrice = 0.0;

    /**
     * 之前的股票价格
     */
    public double dPrevPrice = 0.0;

    /**
     * A default-constructed instance holds eChgFlag 0, which is outside the 1 to 3 codes listed on
     * that field.
     */
    public RadarQt() {
    }

    @Override
    public void readFrom(JceReader reader) {
        reader.begin();
        // Every field is optional and is read with its current value passed in; the tags match
        // writeTo exactly.
        iStockID = reader.read(iStockID, 1, false);
        iTime = reader.read(iTime, 2, false);
        dblStrength = reader.read(dblStrength, 3, false);
        eStarsLevel = reader.read(eStarsLevel, 4, false);
        lStrengthBuy = reader.read(lStrengthBuy, 5, false);
        lStrengthSell = reader.read(lStrengthSell, 6, false);
        eChgFlag = reader.read(eChgFlag, 7, false);
        dNowPrice = reader.read(dNowPrice, 8, false);
        dPrevPrice = reader.read(dPrevPrice, 9, false);
        // The reader's precision is kept so that writeTo can restore the same setting on the
        // buffer.
        _jce_double_precision_ = reader.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(_jce_double_precision_);
        buffer.write(iStockID, 1);
        buffer.write(iTime, 2);
        buffer.write(dblStrength, 3);
        buffer.write(eStarsLevel, 4);
        buffer.write(lStrengthBuy, 5);
        buffer.write(lStrengthSell, 6);
        buffer.write(eChgFlag, 7);
        buffer.write(dNowPrice, 8);
        buffer.write(dPrevPrice, 9);
        buffer.finish();
    }

    /**
     * Copies the nine values without checks; the argument order follows the tag order 1 to 9.
     */
    public RadarQt(int iStockID, int iTime, double dblStrength, int eStarsLevel, long lStrengthBuy,
                   long lStrengthSell, int eChgFlag, double dNowPrice, double dPrevPrice) {
        this.iStockID = iStockID;
        this.iTime = iTime;
        this.dblStrength = dblStrength;
        this.eStarsLevel = eStarsLevel;
        this.lStrengthBuy = lStrengthBuy;
        this.lStrengthSell = lStrengthSell;
        this.eChgFlag = eChgFlag;
        this.dNowPrice = dNowPrice;
        this.dPrevPrice = dPrevPrice;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }
}
