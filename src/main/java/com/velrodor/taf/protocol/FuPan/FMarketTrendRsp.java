/*
 * Response wrapper holding a single FMarketTrendData under tag 0, optional on read and left out on
 * write when null. The nested struct's own tag layout governs the series inside it.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class FMarketTrendRsp extends JceStruct {

    /**
     * Shared template passed to read so that the tag 0 value decodes as FMarketTrendData.
     */
    static FMarketTrendData cache_stData = new FMarketTrendData();
    public FMarketTrendData stData = null;

    public FMarketTrendRsp() {
    }

    @Override
    public void readFrom(JceInputStream ios) {
        ios.startRead();
        stData = (FMarketTrendData) ios.read(cache_stData, 0, false);
        _jce_double_precision_ = ios.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (stData != null) {
            os.write(stData, 0);
        }
        os.endWrite();
    }

    public FMarketTrendRsp(FMarketTrendData stData) {
        this.stData = stData;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
