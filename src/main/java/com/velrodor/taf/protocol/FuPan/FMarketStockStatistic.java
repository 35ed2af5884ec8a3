/*
 * Carries a market code and three stock counts as four int fields under tags 0 to 3, read and
 * written in the same tag order.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class FMarketStockStatistic extends JceStruct {

    /**
     * 市场
     */
    public int iMarket = 0;
    /**
     * 上涨家数
     */
    public int iRiseStkCount = 0;
    public int iFallStkCount = 0;
    public int iStaticStkCount = 0;

    public FMarketStockStatistic() {
    }

    @Override
    public void readFrom(JceInputStream ios) {
        ios.startRead();
        // Each read is optional, with the current value as fallback; a stream missing tag 3, for
        // example, leaves iStaticStkCount at 0 on a new instance.
        iMarket = ios.read(iMarket, 0, false);
        iRiseStkCount = ios.read(iRiseStkCount, 1, false);
        iFallStkCount = ios.read(iFallStkCount, 2, false);
        iStaticStkCount = ios.read(iStaticStkCount, 3, false);
        _jce_double_precision_ = ios.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        // Ints are always written, so every tag from 0 to 3 appears in the output even when its
        // count is 0.
        os.write(iMarket, 0);
        os.write(iRiseStkCount, 1);
        os.write(iFallStkCount, 2);
        os.write(iStaticStkCount, 3);
        os.endWrite();
    }

    public FMarketStockStatistic(int iMarket, int iRiseStkCount, int iFallStkCount, int iStaticStkCount) {
        this.iMarket = iMarket;
        this.iRiseStkCount = iRiseStkCount;
        this.iFallStkCount = iFallStkCount;
        this.iStaticStkCount = iStaticStkCount;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
