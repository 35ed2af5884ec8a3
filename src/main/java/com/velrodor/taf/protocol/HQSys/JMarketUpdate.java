/*
 * Wraps one array of JStockUpdate records at tag 1; JMarketsUpdateRsp holds one of these for each
 * market key. readFrom fills the array, and writeTo emits it only when it is non-null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class JMarketUpdate extends JceStruct {
    /**
     * The one-element template array, filled in the static block, tells the reader that tag 1
     * holds JStockUpdate structs.
     */
    static JStockUpdate[] cache_vStockUpdate = new JStockUpdate[1];
    public JStockUpdate[] vStockUpdate = null;

    static {
        cache_vStockUpdate[0] = new JStockUpdate();
    }

    public JMarketUpdate() {
    }

    public JMarketUpdate(JStockUpdate[] vStockUpdate) {
        this.vStockUpdate = vStockUpdate;
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.vStockUpdate = (JStockUpdate[]) jceInputStream.read(cache_vStockUpdate, 1, false);
        this._jce_double_precision_ = jceInputStream.isDoublePrecision();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        // A null array writes nothing at tag 1, so a reader keeps the array it already has, which
        // is null for a new instance.
        if (this.vStockUpdate != null) {
            jceBuffer.write(this.vStockUpdate, 1);
        }
        jceBuffer.endWrite();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder sb, int i) {
    }
}
