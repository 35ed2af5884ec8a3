/*
 * Wraps one optional array at tag 1. The single-element static array is handed to read only as a
 * sample of the element type.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockDDEBatchRsp extends JceStruct {
    static HDDERank[] cache_vStockDDE = new HDDERank[]{new HDDERank()};
    public HDDERank[] vStockDDE = null;

    public HStockDDEBatchRsp() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        this.vStockDDE = (HDDERank[])input.read(cache_vStockDDE, 1, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        // A null array is left out of the output entirely rather than written as an empty list,
        // which fits because tag 1 is read as optional.
        if (this.vStockDDE != null) {
            output.write(this.vStockDDE, 1);
        }

        output.endWrite();
    }

    public HStockDDEBatchRsp(HDDERank[] vStockDDE) {
        this.vStockDDE = vStockDDE;
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }
}
