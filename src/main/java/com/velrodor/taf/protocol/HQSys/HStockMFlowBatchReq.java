/*
 * Batch request carrying an optional HeaderInfo and a list of HStockUnique entries, encoded under
 * JCE tags 0 and 1. Unlike the header, the stock list is read as required and written without a
 * null check, so callers must set vStock before calling writeTo.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockMFlowBatchReq extends JceStruct {
    static HeaderInfo cache_stHeader;
    static HStockUnique[] cache_vStock;
    public HeaderInfo stHeader = null;
    public HStockUnique[] vStock = null;

    static {
        // These prototypes only tell the stream which types to decode for tags 0 and 1; every
        // instance shares them.
        cache_stHeader = new HeaderInfo();
        cache_vStock = new HStockUnique[1];
        cache_vStock[0] = new HStockUnique();
    }

    public HStockMFlowBatchReq() {
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        this.stHeader = (HeaderInfo)input.read(cache_stHeader, 0, false);
        // true marks tag 1 as mandatory on decode, so a message without the stock list is not
        // accepted.
        this.vStock = (HStockUnique[])input.read(cache_vStock, 1, true);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            output.write(this.stHeader, 0);
        }

        // No null guard here, matching the required read of tag 1.
        output.write(this.vStock, 1);
        output.endWrite();
    }

    public HStockMFlowBatchReq(HeaderInfo stHeader, HStockUnique[] vStock) {
        this.stHeader = stHeader;
        this.vStock = vStock;
    }
}
