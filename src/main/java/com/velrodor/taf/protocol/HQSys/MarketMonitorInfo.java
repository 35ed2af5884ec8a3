/*
 * Couples a long trade time under tag 0 with a string under tag 1. The long is always written,
 * while the string is written only when non-null; both are optional on read and are followed by
 * the double-precision setting.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class MarketMonitorInfo extends JceStruct {
    public long lTradeTime = 0;
    public String sCvt = "";

    public MarketMonitorInfo() {
    }

    public MarketMonitorInfo(long lTradeTime, String sCvt) {
        this.lTradeTime = lTradeTime;
        this.sCvt = sCvt;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // The current lTradeTime, 0 on a fresh instance, is passed in with tag 0.
        this.lTradeTime = jceInputStream.readLong(this.lTradeTime, 0, false);
        this.sCvt = jceInputStream.readString(1, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.writeDoublePrecision(this._jce_double_precision_);
        jceBuffer.writeLong(this.lTradeTime, 0);
        if (this.sCvt != null) {
            jceBuffer.writeString(this.sCvt, 1);
        }
        jceBuffer.endWrite();
    }
}
