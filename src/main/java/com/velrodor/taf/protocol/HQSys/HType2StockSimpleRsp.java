/*
 * Holds a response of an HStockHqSimple array at tag 1 and an integer total at tag 2, and converts
 * it to and from the tagged binary form. Tag 0 is not used. readFrom records the stream's double
 * precision, and writeTo reapplies it before the fields.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HType2StockSimpleRsp extends JceStruct {
    /**
     * Prototype array whose single element tells read which element type to build for tag 1. It is
     * filled once by the static block.
     */
    static HStockHqSimple[] cache_vStock;
    public HStockHqSimple[] vStock = null;
    public int iTotalNum = 0;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.vStock = (HStockHqSimple[]) jceInputStream.read(cache_vStock, 1, false);
        this.iTotalNum = jceInputStream.read(this.iTotalNum, 2, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        // When vStock is null, tag 1 is omitted and only tag 2 is written.
        if (this.vStock != null) {
            jceBuffer.write(this.vStock, 1);
        }
        jceBuffer.write(this.iTotalNum, 2);
        jceBuffer.endWrite();
    }

    public HType2StockSimpleRsp() {
    }

    public HType2StockSimpleRsp(HStockHqSimple[] vStock, int iTotalNum) {
        this.vStock = vStock;
        this.iTotalNum = iTotalNum;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    static {
        cache_vStock = new HStockHqSimple[1];
        cache_vStock[0] = new HStockHqSimple();
    }
}
