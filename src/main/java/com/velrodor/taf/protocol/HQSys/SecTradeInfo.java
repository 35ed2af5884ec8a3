/*
 * Holds one price level with its volume and amount: a double, a long and a double at JCE tags 1 to
 * 3. With only primitive fields, writeTo always emits all three tags. readFrom accepts each tag as
 * optional and keeps the field's current value when one is missing.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SecTradeInfo extends JceStruct {
    public double dPrice = 0.0d;
    public long lTradeVol = 0;
    public double dTradeAmt = 0.0d;

    @Override
    public void display(StringBuilder _os, int iLevel) {}

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        dPrice = _is.read(dPrice, 1, false);
        lTradeVol = _is.read(lTradeVol, 2, false);
        dTradeAmt = _is.read(dTradeAmt, 3, false);
        _jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // The write order follows the same ascending tags that readFrom reads.
        _os.write(dPrice, 1);
        _os.write(lTradeVol, 2);
        _os.write(dTradeAmt, 3);
        _os.endWrite();
    }

    public SecTradeInfo() {
    }

    public SecTradeInfo(double dPrice, long lTradeVol, double dTradeAmt) {
        this.dPrice = dPrice;
        this.lTradeVol = lTradeVol;
        this.dTradeAmt = dTradeAmt;
    }
}
