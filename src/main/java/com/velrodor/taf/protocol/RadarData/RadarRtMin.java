/*
 * One minute-level real-time strength sample for a stock: its id, minute time, combined strength,
 * and buy and sell strengths, read and written under tags 1 to 5 in the same order. Unlike the
 * radar quote structs, the stock id here is held as a long.
 */
package com.velrodor.taf.protocol.RadarData;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class RadarRtMin extends JceStruct {

    /**
     * 股票代码
     */
    public long uiStockID = 0L;

    /**
     * 日期时间(分钟级别)
     */
    public int iTime = 0;

    /**
     * 实时综合强度
     */
    public double dblRtStrength = 0.0;

    /**
     * 实时买入强度
     */
    public long lRtStrengthBuy = 0L;

    /**
     * 实时卖出强度
     */
    public long lRtStrengthSell = 0L;

    public RadarRtMin() {
    }

    @Override
    public void readFrom(JceReader reader) {
        reader.begin();
        // The stock id is read as a long, so writeTo must also write it as a long at tag 1 to keep
        // the pair matched.
        uiStockID = reader.read(uiStockID, 1, false);
        iTime = reader.read(iTime, 2, false);
        dblRtStrength = reader.read(dblRtStrength, 3, false);
        lRtStrengthBuy = reader.read(lRtStrengthBuy, 4, false);
        lRtStrengthSell = reader.read(lRtStrengthSell, 5, false);
        // Precision is taken only after all five fields are read, so writeTo can restore it later.
        _jce_double_precision_ = reader.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(_jce_double_precision_);
        buffer.write(uiStockID, 1);
        buffer.write(iTime, 2);
        buffer.write(dblRtStrength, 3);
        buffer.write(lRtStrengthBuy, 4);
        buffer.write(lRtStrengthSell, 5);
        buffer.finish();
    }

    public RadarRtMin(long uiStockID, int iTime, double dblRtStrength, long lRtStrengthBuy, long lRtStrengthSell) {
        this.uiStockID = uiStockID;
        this.iTime = iTime;
        this.dblRtStrength = dblRtStrength;
        this.lRtStrengthBuy = lRtStrengthBuy;
        this.lRtStrengthSell = lRtStrengthSell;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }
}
