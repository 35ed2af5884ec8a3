/*
 * Holds a secCode string and an hqMarket int, flagged as required JCE tags 0 and 1.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StockInfoLite extends JceStruct {
    public String secCode = "";
    public int hqMarket = 0;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.secCode = jceInputStream.readString(0, true);
        // Unlike market in SelfStockInfo, hqMarket is flagged required, so the input has to carry
        // tag 1.
        this.hqMarket = jceInputStream.read(this.hqMarket, 1, true);
        this._jce_double_precision_ = jceInputStream.finishRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(this._jce_double_precision_);
        jceBuffer.write(this.secCode, 0);
        // Both tags are always written, which meets the required flags that readFrom checks.
        jceBuffer.write(this.hqMarket, 1);
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public StockInfoLite() {
    }

    public StockInfoLite(String secCode, int hqMarket) {
        this.secCode = secCode;
        this.hqMarket = hqMarket;
    }
}
