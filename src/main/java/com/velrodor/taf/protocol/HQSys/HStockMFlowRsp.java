/*
 * Response wrapping one HTolMoneyFlow under tag 1; writeTo leaves it out when null, and readFrom
 * treats it as optional.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockMFlowRsp extends JceStruct {
    /**
     * Created at class load and shared by all instances; it is passed to the stream only as the
     * type prototype for tag 1.
     */
    static HTolMoneyFlow cache_sttStockMFlow = new HTolMoneyFlow();
    public HTolMoneyFlow sttStockMFlow = null;

    public HStockMFlowRsp() {
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        this.sttStockMFlow = (HTolMoneyFlow)input.read(cache_sttStockMFlow, 1, false);
        // Stores the stream's double-precision setting so writeTo reuses it.
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if (this.sttStockMFlow != null) {
            output.write(this.sttStockMFlow, 1);
        }

        output.endWrite();
    }

    public HStockMFlowRsp(HTolMoneyFlow sttStockMFlow) {
        this.sttStockMFlow = sttStockMFlow;
    }
}
