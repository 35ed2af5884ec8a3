/*
 * Wraps a single stockKey string as required JCE tag 0.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StockListKey extends JceStruct {
    public String stockKey = "";

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // The tag is flagged required, so the encoded input is expected to carry it.
        this.stockKey = jceInputStream.readString(0, true);
        this._jce_double_precision_ = jceInputStream.finishRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(this._jce_double_precision_);
        // Written with no null check, matching the required read, so stockKey must be set before
        // writeTo.
        jceBuffer.write(this.stockKey, 0);
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public StockListKey() {
    }

    public StockListKey(String stockKey) {
        this.stockKey = stockKey;
    }
}
