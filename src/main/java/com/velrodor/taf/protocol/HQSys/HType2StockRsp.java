/*
 * Holds a response made of an HStockHq array at tag 1 and an integer total at tag 2, and converts
 * it to and from the tagged binary form. readFrom stores the stream's double precision after the
 * fields, and writeTo applies that setting before emitting anything.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HType2StockRsp extends JceStruct {
    /**
     * One-element prototype built by the static block and passed to read, so the stream has an
     * instance showing which element type tag 1 holds.
     */
    static HStockHq[] cache_vStock;
    public HStockHq[] vStock = null;
    public int iTotalNum = 0;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.vStock = (HStockHq[]) jceInputStream.read(cache_vStock, 1, false);
        this.iTotalNum = jceInputStream.read(this.iTotalNum, 2, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        // A null array is skipped, so tag 1 is absent from the output, while iTotalNum is always
        // written.
        if (this.vStock != null) {
            jceBuffer.write(this.vStock, 1);
        }
        jceBuffer.write(this.iTotalNum, 2);
        jceBuffer.endWrite();
    }

    public HType2StockRsp() {
    }

    public HType2StockRsp(HStockHq[] vStock, int iTotalNum) {
        this.vStock = vStock;
        this.iTotalNum = iTotalNum;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    static {
        cache_vStock = new HStockHq[1];
        cache_vStock[0] = new HStockHq();
    }
}
