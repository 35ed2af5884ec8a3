/*
 * Wraps an array of auction snapshots as a response under tag 1. readFrom and writeTo share that
 * tag, and a null array is not written.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 历史阶段集合竞价数据
 *
 */
public final class HStockAuctionRsp extends JceStruct {
    /**
     * Shared across instances and used only as a type template when reading tag 1. Its single
     * element gives the stream the element type.
     */
    static HStockAuction[] cache_vStockHq = new HStockAuction[1];
    public HStockAuction[] vStockHq = null;

    static {
        cache_vStockHq[0] = new HStockAuction();
    }

    public HStockAuctionRsp() {
    }

    public HStockAuctionRsp(HStockAuction[] vStockHq) {
        this.vStockHq = vStockHq;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.begin();
        this.vStockHq = (HStockAuction[]) jceInputStream.read(cache_vStockHq, 1, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.writeDoublePrecision(this._jce_double_precision_);
        if (this.vStockHq != null) {
            jceBuffer.write(this.vStockHq, 1);
        }
        jceBuffer.end();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
