/*
 * Carries an array of StockStaticData records as a JCE struct under tag 1. readFrom decodes the
 * optional array with the help of a one-element static prototype array. writeTo encodes the array
 * only when it is non-null, so an instance with no array sends no tag 1.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockStaticInfoRsp extends JceStruct {

    public StockStaticData vStockInfo[];

    /**
     * Shared static prototype passed to read as the template for the element type of tag 1; it is
     * never encoded itself.
     */
    static StockStaticData cache_vStockInfo[];

    static {
        cache_vStockInfo = new StockStaticData[1];
        cache_vStockInfo[0] = new StockStaticData();
    }

    public HStockStaticInfoRsp() {
        vStockInfo = null;
    }

    public HStockStaticInfoRsp(StockStaticData vStockInfo[])
    {
        this.vStockInfo = vStockInfo;
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        jceinputstream.beginRead();
        vStockInfo = (StockStaticData[])jceinputstream.read(cache_vStockInfo, 1, false);
        _jce_double_precision_ = jceinputstream.getDoublePrecision();
    }

    public void writeTo(JceBuffer jcebuffer) {
        jcebuffer.setDoublePrecision(_jce_double_precision_);
        if (vStockInfo != null) {
            jcebuffer.write(vStockInfo, 1);
        }
        jcebuffer.endWrite();
    }

    public void display(StringBuilder stringbuilder, int i)
    {
    }
}
