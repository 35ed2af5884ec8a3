/*
 * Encodes the market timing result: an int type code under tag 0, its text under tag 1, and an int
 * array for the recommended stock pool under tag 2. The type is always written; the text and the
 * array are written only when they are not null. All three fields are optional on read.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

/**
 * 大盘择时
 */
public final class FMarketTerm extends JceStruct {

    static int cache_eMarketTermType;
    static int[] cache_vecRecommendStkPool = new int[1];
    /**
     * 大盘择时类型
     */
    public int eMarketTermType = 0;
    /**
     * 大盘择时文案
     */
    public String sMarketTermCopy = "";
    /**
     * 推荐股票池
     */
    public int[] vecRecommendStkPool = null;

    public FMarketTerm() {
    }

    @Override
    public void readFrom(JceInputStream ios) {
        ios.startRead();
        eMarketTermType = ios.read(eMarketTermType, 0, false);
        sMarketTermCopy = ios.readString(1, false);
        // The shared one-element cache array is passed so that the int[] overload of read is
        // chosen; the decoded pool comes back as the return value and replaces the field.
        vecRecommendStkPool = ios.read(cache_vecRecommendStkPool, 2, false);
        _jce_double_precision_ = ios.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        os.write(eMarketTermType, 0);
        if (sMarketTermCopy != null) {
            os.write(sMarketTermCopy, 1);
        }
        if (vecRecommendStkPool != null) {
            os.write(vecRecommendStkPool, 2);
        }
        os.endWrite();
    }

    public FMarketTerm(int eMarketTermType, String sMarketTermCopy, int[] vecRecommendStkPool) {
        this.eMarketTermType = eMarketTermType;
        this.sMarketTermCopy = sMarketTermCopy;
        this.vecRecommendStkPool = vecRecommendStkPool;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    static {
        cache_vecRecommendStkPool[0] = 0;
    }
}
