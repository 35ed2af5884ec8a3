/*
 * Response body with an HTolMoneyFlow array at tag 1 and a long array at tag 2, each decoded
 * through a one-element template and each written only when non-null. The two arrays are
 * independent fields; nothing here ties their lengths together.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMFByTradeRsp extends JceStruct {
    static HTolMoneyFlow[] cache_vStockMFlow = new HTolMoneyFlow[1];
    /**
     * Template for the primitive long list at tag 2; the static block sets its element to 0, which
     * is the value Java already gives it.
     */
    static long[] cache_vDate = new long[1];
    public HTolMoneyFlow[] vStockMFlow = null;
    public long[] vDate = null;

    public HMFByTradeRsp() {
    }

    public HMFByTradeRsp(HTolMoneyFlow[] vStockMFlow, long[] vDate) {
        this.vStockMFlow = vStockMFlow;
        this.vDate = vDate;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.vStockMFlow = (HTolMoneyFlow[]) jceInputStream.read(cache_vStockMFlow, 1, false);
        // No cast is needed because reading with a long[] template returns long[] directly, while
        // the struct array on the line above must be cast.
        this.vDate = jceInputStream.read(cache_vDate, 2, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        if (this.vStockMFlow != null) {
            jceOutputStream.write(this.vStockMFlow, 1);
        }
        if (this.vDate != null) {
            jceOutputStream.write(this.vDate, 2);
        }
        jceOutputStream.endWrite();
    }

    static {
        cache_vStockMFlow[0] = new HTolMoneyFlow();
        cache_vDate[0] = 0;
    }
}
