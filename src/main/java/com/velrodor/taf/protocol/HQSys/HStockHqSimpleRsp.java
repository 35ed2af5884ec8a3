/*
 * Response carrying an array of HStockHqSimple entries under the optional tag 1. The array is read
 * through a one-element prototype and written only when non-null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockHqSimpleRsp extends JceStruct {
    static HStockHqSimple[] cache_vStockHq;
    public HStockHqSimple[] vStockHq = null;

    public HStockHqSimpleRsp() {
    }

    public HStockHqSimpleRsp(HStockHqSimple[] vStockHq) {
        this.vStockHq = vStockHq;
    }

    static {
        // The prototype array is built once in the static block and shared by all instances, so it
        // must not be filled with real data.
        cache_vStockHq = new HStockHqSimple[1];
        cache_vStockHq[0] = new HStockHqSimple();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        this.vStockHq = (HStockHqSimple[]) input.read((Object[]) cache_vStockHq, 1, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if (this.vStockHq != null) {
            output.write((Object[]) this.vStockHq, 1);
        }

        output.finishWrite();
    }
}
