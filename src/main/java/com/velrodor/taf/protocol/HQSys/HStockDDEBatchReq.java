/*
 * Carries an optional header at tag 0 and a required array at tag 1 of a tagged struct. The static
 * cache_ instances are passed to read only as type samples for the decoded values.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockDDEBatchReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    public HeaderInfo stHeader = null;
    static HStockUnique[] cache_vStock = new HStockUnique[]{new HStockUnique()};
    public HStockUnique[] vStock = null;

    public HStockDDEBatchReq() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        this.stHeader = (HeaderInfo)input.read(cache_stHeader, 0, false);
        // The true flag makes tag 1 mandatory in the incoming data.
        this.vStock = (HStockUnique[])input.read(cache_vStock, 1, true);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            output.write(this.stHeader, 0);
        }

        // Unlike the header, the array is written without a null check, so vStock must be set
        // before writeTo is called.
        output.write(this.vStock, 1);
        output.endWrite();
    }

    public HStockDDEBatchReq(HeaderInfo stHeader, HStockUnique[] vStock) {
        this.stHeader = stHeader;
        this.vStock = vStock;
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }
}
