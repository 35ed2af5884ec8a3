/*
 * One stock's temperature reading: market, code, update time, a combined strength with buy and
 * sell strengths, and a combined latent value with buy and sell parts, tagged 0 to 8. readFrom and
 * writeTo use matching tags in the same order. The string code is the only reference-typed field,
 * and it is skipped on write when null.
 */
package com.velrodor.taf.protocol.RadarData;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class Temperature extends JceStruct {

    /**
     * 市场
     */
    public int iMarket = 0;

    /**
     * 股票代码
     */
    public String sCode = "";

    /**
     * 更新时间
     */
    public int iUpdateTime = 0;

    /**
     * 综合强度
     */
    public double dblStrength = 0.0;

    /**
     * 买入强度
     */
    public long lStrengthBuy = 0L;

    /**
     * 卖出强度
     */
    public long lStrengthSell = 0L;

    /**
     * 综合活跃
     */
    public double dblLatent = 0.0;

    /**
     * 买入活跃
     */
    public long lLatentBuy = 0L;

    /**
     * 卖出活跃
     */
    public long lLatentSell = 0L;

    public Temperature() {
    }

    @Override
    public void readFrom(JceReader reader) {
        reader.begin();
        iMarket = reader.read(iMarket, 0, false);
        // The code is read with readString, which is not passed the current value, unlike the
        // numeric fields.
        sCode = reader.readString(1, false);
        iUpdateTime = reader.read(iUpdateTime, 2, false);
        dblStrength = reader.read(dblStrength, 3, false);
        lStrengthBuy = reader.read(lStrengthBuy, 4, false);
        lStrengthSell = reader.read(lStrengthSell, 5, false);
        dblLatent = reader.read(dblLatent, 6, false);
        lLatentBuy = reader.read(lLatentBuy, 7, false);
        lLatentSell = reader.read(lLatentSell, 8, false);
        _jce_double_precision_ = reader.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        // The stored precision is set on the buffer before the doubles at tags 3 and 6 are
        // written.
        buffer.setDoublePrecision(_jce_double_precision_);
        buffer.write(iMarket, 0);
        // A null sCode, as the full constructor or a direct assignment can set, omits tag 1; the
        // field defaults to an empty string.
        if (sCode != null) {
            buffer.write(sCode, 1);
        }
        buffer.write(iUpdateTime, 2);
        buffer.write(dblStrength, 3);
        buffer.write(lStrengthBuy, 4);
        buffer.write(lStrengthSell, 5);
        buffer.write(dblLatent, 6);
        buffer.write(lLatentBuy, 7);
        buffer.write(lLatentSell, 8);
        buffer.finish();
    }

    /**
     * Stores each argument as given, including a null sCode.
     */
    public Temperature(int iMarket, String sCode, int iUpdateTime, double dblStrength, long lStrengthBuy,
                       long lStrengthSell, double dblLatent, long lLatentBuy, long lLatentSell) {
        this.iMarket = iMarket;
        this.sCode = sCode;
        this.iUpdateTime = iUpdateTime;
        this.dblStrength = dblStrength;
        this.lStrengthBuy = lStrengthBuy;
        this.lStrengthSell = lStrengthSell;
        this.dblLatent = dblLatent;
        this.lLatentBuy = lLatentBuy;
        this.lLatentSell = lLatentSell;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }
}
