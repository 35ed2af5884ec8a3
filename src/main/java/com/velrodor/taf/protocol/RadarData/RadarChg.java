/*
 * One radar signal change for a stock, carried as a tagged struct: its time, buy or sell type,
 * star grade, buy and sell strengths, change flag, and current and previous price. readFrom fills
 * the fields by tag from a JceReader, and writeTo emits them under the same tags 1 to 9 in the
 * same order. The two methods must be changed together, or a written struct will no longer read
 * back into the same fields.
 */
package com.velrodor.taf.protocol.RadarData;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class RadarChg extends JceStruct {

    static int cache_eType;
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
     * 雷达信号类型
     */
    public int eType = 0;

    /**
     * 强弱等级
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
     * 强度变化标签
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

    public RadarChg() {
    }
    @Override
    public void readFrom(JceReader reader) {
        reader.begin();
        // Each field is read as optional (the false flag), with its current value passed in
        // alongside the tag; the tag numbers here mirror writeTo one for one.
        iStockID = reader.read(iStockID, 1, false);
        iTime = reader.read(iTime, 2, false);
        eType = reader.read(eType, 3, false);
        eStarsLevel = reader.read(eStarsLevel, 4, false);
        lStrengthBuy = reader.read(lStrengthBuy, 5, false);
        lStrengthSell = reader.read(lStrengthSell, 6, false);
        eChgFlag = reader.read(eChgFlag, 7, false);
        dNowPrice = reader.read(dNowPrice, 8, false);
        dPrevPrice = reader.read(dPrevPrice, 9, false);
        // The reader's double precision is stored only after all nine fields are read, so that a
        // later writeTo can hand the same setting back to the buffer.
        _jce_double_precision_ = reader.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        // Precision is set on the buffer before any field is written, so it is already in place
        // when the two prices at tags 8 and 9 are written.
        buffer.setDoublePrecision(_jce_double_precision_);
        buffer.write(iStockID, 1);

        buffer.write(iTime, 2);

        buffer.write(eType, 3);

        buffer.write(eStarsLevel, 4);

        buffer.write(lStrengthBuy, 5);

        buffer.write(lStrengthSell, 6);

        buffer.write(eChgFlag, 7);

        buffer.write(dNowPrice, 8);

        buffer.write(dPrevPrice, 9);

        buffer.finish();
    }

    public RadarChg(int iStockID, int iTime, int eType, int eStarsLevel, long lStrengthBuy, long lStrengthSell,
                    int eChgFlag, double dNowPrice, double dPrevPrice) {
        this.iStockID = iStockID;
        this.iTime = iTime;
        this.eType = eType;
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
