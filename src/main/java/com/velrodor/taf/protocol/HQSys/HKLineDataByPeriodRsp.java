/*
 * Wraps the reply to a period line-data query: an array of HStockAnalyData at tag 1, optional on
 * read and left out on write when null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HKLineDataByPeriodRsp extends JceStruct {
    public HStockAnalyData[] vStockAnalyData = null;

    public HKLineDataByPeriodRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // cache_vStockAnalyData, built in the static block, tells the stream that tag 1 holds
        // HStockAnalyData elements.
        this.vStockAnalyData = (HStockAnalyData[]) jceInputStream.read(cache_vStockAnalyData, 1, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (this.vStockAnalyData != null) {
            jceBuffer.write(this.vStockAnalyData, 1);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
    public HKLineDataByPeriodRsp(HStockAnalyData[] vStockAnalyData) {
        this.vStockAnalyData = vStockAnalyData;
    }

    static HStockAnalyData[] cache_vStockAnalyData;

    static {
        // The template needs one element, because the stream takes the element type from an entry
        // of the array it is given.
        cache_vStockAnalyData = new HStockAnalyData[1];
        HStockAnalyData data = new HStockAnalyData();
        HKLineDataByPeriodRsp.cache_vStockAnalyData[0] = data;
    }
}
