/*
 * Carries the snapshot reply: an HStockHq array at tag 0 and a boolean bRemain at tag 1, decoded
 * and encoded in that order. A null array is omitted on write while bRemain is always written, so
 * a default instance encodes only tag 1 as false.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HHqSnapRsp extends JceStruct {
    static HStockHq[] cache_vecHq;
    public HStockHq[] vecHq;
    public boolean bRemain;

    static {
        // element template for decoding the array
        cache_vecHq = new HStockHq[1];
        cache_vecHq[0] = new HStockHq();
    }

    public HHqSnapRsp() {
        this.vecHq = null;

        this.bRemain = false;
    }

    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        this.vecHq = ((HStockHq[]) inputStream.read(cache_vecHq, 0, false));

        this.bRemain = inputStream.read(this.bRemain, 1, false);
        this._jce_double_precision_ = inputStream.isDoublePrecision();
    }

    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        if (this.vecHq != null) {
            buffer.write(this.vecHq, 0);
        }

        buffer.write(this.bRemain, 1);
        buffer.endWrite();
    }

    public HHqSnapRsp(HStockHq[] vecHq, boolean bRemain) {
        this.vecHq = vecHq;
        this.bRemain = bRemain;
    }

    public void display(StringBuilder builder, int i) {
    }
}
