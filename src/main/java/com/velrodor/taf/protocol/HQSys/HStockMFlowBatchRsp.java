/*
 * Response carrying an array of HTolMoneyFlow under tag 1, encoded and decoded in JCE tagged form.
 * The field is optional in both directions: writeTo omits it when null, and readFrom does not
 * demand it.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockMFlowBatchRsp extends JceStruct {
    static HTolMoneyFlow[] cache_vStockMFlow;
    public HTolMoneyFlow[] vStockMFlow = null;

    static {
        // Single-element prototype array that tells the stream the element type; it is static, so
        // every instance shares it.
        cache_vStockMFlow = new HTolMoneyFlow[1];
        cache_vStockMFlow[0] = new HTolMoneyFlow();
    }

    public HStockMFlowBatchRsp() {
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        this.vStockMFlow = (HTolMoneyFlow[])input.read(cache_vStockMFlow, 1, false);
        // Keeps the stream's double-precision setting for a later writeTo.
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if (this.vStockMFlow != null) {
            output.write(this.vStockMFlow, 1);
        }

        output.endWrite();
    }

    public HStockMFlowBatchRsp(HTolMoneyFlow[] vStockMFlow) {
        this.vStockMFlow = vStockMFlow;
    }
}
