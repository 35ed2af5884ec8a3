/*
 * Pairs one StockInfo with an array of HqData under Jce tags 1 and 2; either may be null, and
 * writeTo then omits its tag.
 */
package com.velrodor.taf.protocol.IC;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class StockData extends JceStruct {
    
    /**
     * Static samples passed to read in readFrom, one per field, and shared by every instance of
     * this class.
     */
    static StockInfo cache_stStock = new StockInfo();
    
    static HqData[] cache_vHqData = new HqData[1];
    
    public StockInfo stStock = null;
    
    public HqData[] vHqData = null;
    
    public StockData() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // read's result is cast to the sample's type; the tag numbers here must stay equal to
        // those used in writeTo.
        stStock = (StockInfo) jceInputStream.read(cache_stStock, 1, false);
        vHqData = (HqData[]) jceInputStream.read(cache_vHqData, 2, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(_jce_double_precision_);
        if (null != stStock) {
            jceBuffer.write(stStock, 1);
        }
        if (null != vHqData) {
            jceBuffer.write(vHqData, 2);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder stringbuilder, int i) {
    }

    public StockData(StockInfo stStock, HqData[] vHqData) {
        this.stStock = stStock;
        this.vHqData = vHqData;
    }

    /**
     * Runs during class initialization, before any readFrom can be called, so the sample array's
     * only slot is never null when read receives it.
     */
    static
    {
        cache_vHqData[0] = new HqData();
    }

}
