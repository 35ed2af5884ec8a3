/*
 * Response body holding a single HTolMoneyFlow array at tag 1, decoded through a shared
 * one-element template and written only when non-null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMFlowByDayRsp extends JceStruct {
    /**
     * Uses the same element type as HMFByTradeRsp's template at tag 1, but this static array
     * belongs to this class alone.
     */
    static HTolMoneyFlow[] cache_vStockMFlow = new HTolMoneyFlow[1];
    public HTolMoneyFlow[] vStockMFlow = null;

    public HMFlowByDayRsp() {
    }

    public HMFlowByDayRsp(HTolMoneyFlow[] vStockMFlow) {
        this.vStockMFlow = vStockMFlow;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // This message has no tag 0, so a sender must put the list at tag 1 for it to be read.
        this.vStockMFlow = (HTolMoneyFlow[]) jceInputStream.read(cache_vStockMFlow, 1, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        if (this.vStockMFlow != null) {
            jceOutputStream.write(this.vStockMFlow, 1);
        }
        jceOutputStream.endWrite();
    }

    static {
        cache_vStockMFlow[0] = new HTolMoneyFlow();
    }
}
