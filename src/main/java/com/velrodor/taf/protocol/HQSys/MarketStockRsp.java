/*
 * Response wrapping an array of MarketStock under tag 1. Decoding reads it as optional against a
 * shared sample element and then the double-precision setting; encoding writes that setting, the
 * array if non-null, then endWrite.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class MarketStockRsp extends JceStruct {
    /**
     * Static one-element sample built in the static block and reused by readArray on every decode.
     */
    static MarketStock[] cache_vStock = new MarketStock[1];
    public MarketStock[] vStock = null;

    static {
        cache_vStock[0] = new MarketStock();
    }

    public MarketStockRsp() {
    }

    public MarketStockRsp(MarketStock[] vStock) {
        this.vStock = vStock;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.vStock = (MarketStock[]) jceInputStream.readArray(cache_vStock, 1, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.writeDoublePrecision(this._jce_double_precision_);
        if (this.vStock != null) {
            jceBuffer.writeArray(this.vStock, 1);
        }
        jceBuffer.endWrite();
    }
}
