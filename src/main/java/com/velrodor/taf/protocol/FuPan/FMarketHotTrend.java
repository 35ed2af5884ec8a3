/*
 * Pairs a time axis with a hot-market temperature snapshot for each point, as two arrays under
 * tags 0 and 1. Both arrays are read with the required flag set, unlike the optional fields of
 * most structs here. Each element of vecData is decoded by FMarketHotCurrent's own tag layout.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class FMarketHotTrend extends JceStruct {

    /**
     * Shared one-element templates. Passing them to read selects the int[] and struct-array
     * overloads and supplies an element instance; the decoded arrays come back as return values.
     */
    static int[] cache_vecTime = new int[1];
    static FMarketHotCurrent[] cache_vecData;
    /**
     * 时间轴
     */
    public int[] vecTime = null;
    /**
     * 各时间点的策略热点市场温度
     */
    public FMarketHotCurrent[] vecData = null;

    public FMarketHotTrend() {
    }

    @Override
    public void readFrom(JceInputStream ios) {
        ios.startRead();
        vecTime = ios.read(cache_vecTime, 0, true);
        vecData = (FMarketHotCurrent[]) ios.read(cache_vecData, 1, true);
        _jce_double_precision_ = ios.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        os.write(vecTime, 0);
        os.write(vecData, 1);
        os.endWrite();
    }

    public FMarketHotTrend(int[] vecTime, FMarketHotCurrent[] vecData) {
        this.vecTime = vecTime;
        this.vecData = vecData;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    static {
        cache_vecTime[0] = 0;
        cache_vecData = new FMarketHotCurrent[1];
        cache_vecData[0] = new FMarketHotCurrent();
    }
}
