/*
 * Response holding an array of HStockHq quotes under the optional tag 1. readFrom decodes it with
 * a one-element prototype array, and writeTo skips the tag when the array is null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockHqRsp extends JceStruct {
    /**
     * The single element tells the stream which struct type each array entry decodes to.
     */
    static HStockHq[] cache_vStockHq = new HStockHq[1];

    public HStockHq[] vStockHq = null;

    public HStockHqRsp() {
    }

    public HStockHqRsp(HStockHq[] vStockHq) {
        this.vStockHq = vStockHq;
    }

    static {
        cache_vStockHq[0] = new HStockHq();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        this.vStockHq = (HStockHq[]) input.read((Object[]) cache_vStockHq, 1, false);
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
