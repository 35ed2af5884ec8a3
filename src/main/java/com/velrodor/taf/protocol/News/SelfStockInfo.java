/*
 * Pairs a stock_code string with an int market and maps the two to JCE tags 0 and 1.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SelfStockInfo extends JceStruct {
    public String stock_code = "";
    public int market = 0;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // stock_code is flagged required and market optional; read receives market's current
        // value, 0 by default, as its fallback.
        this.stock_code = jceInputStream.readString(0, true);
        this.market = jceInputStream.read(this.market, 1, false);
        this._jce_double_precision_ = jceInputStream.finishRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(this._jce_double_precision_);
        jceBuffer.write(this.stock_code, 0);
        // Both fields are written every time, including a market of 0.
        jceBuffer.write(this.market, 1);
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public SelfStockInfo() {
    }

    public SelfStockInfo(String stock_code, int market) {
        this.stock_code = stock_code;
        this.market = market;
    }
}
