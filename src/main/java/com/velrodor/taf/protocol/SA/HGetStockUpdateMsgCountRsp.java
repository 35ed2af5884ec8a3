/*
 * Response struct carrying one long count at tag 1. writeTo always writes it, even when it is 0,
 * and readFrom reads it back with the current value as fallback.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HGetStockUpdateMsgCountRsp extends JceStruct {
    public long lCount = 0L;

    public HGetStockUpdateMsgCountRsp() {
    }

    @Override
    public void writeTo(JceBuffer os) {
        os.writeDoublePrecision(this._jce_double_precision_);
        os.write(this.lCount, 1);
        os.finish();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream is) {
        is.begin();
        this.lCount = is.read(this.lCount, 1, false);
        this._jce_double_precision_ = is.readDoublePrecision();
    }

    /**
     * The field initializer sets lCount to 0 before this assignment, so whatever value is passed,
     * including 0, is what writeTo sends.
     */
    public HGetStockUpdateMsgCountRsp(long lCount) {
        this.lCount = lCount;
    }
}
