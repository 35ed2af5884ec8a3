/*
 * Response wrapper holding an array of FMarketTrendData under tag 0, each element carrying its own
 * iDate. The array is optional on read and left out on write when null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class FMarketTrendVecRsp extends JceStruct {

    /**
     * Static one-element array whose default element, set in the static block, serves as the
     * element template for the array read.
     */
    static FMarketTrendData[] cache_vecData = new FMarketTrendData[1];
    public FMarketTrendData[] vecData = null;

    public FMarketTrendVecRsp() {
    }

    @Override
    public void readFrom(JceInputStream ios) {
        ios.startRead();
        vecData = (FMarketTrendData[]) ios.read(cache_vecData, 0, false);
        _jce_double_precision_ = ios.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (vecData != null) {
            os.write(vecData, 0);
        }
        os.endWrite();
    }

    public FMarketTrendVecRsp(FMarketTrendData[] vecData) {
        this.vecData = vecData;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    static {
        cache_vecData[0] = new FMarketTrendData();
    }
}
