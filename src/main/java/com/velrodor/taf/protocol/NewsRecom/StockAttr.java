/*
 * Identifies a stock by an optional code string and a market number under tags 0 and 1. The code
 * is written only when non-null, while the primitive market is always written.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StockAttr extends JceStruct {

    public String code = "";

    /**
     * Always written, so a market of 0 is sent explicitly rather than left out.
     */
    public int market = 0;

    public StockAttr() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        this.code = _is.readString(0, false);
        this.market = _is.read(this.market, 1, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        if (this.code != null) {
            _os.write(this.code, 0);
        }
        _os.write(this.market, 1);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    /**
     * A null code here makes writeTo omit tag 0.
     */
    public StockAttr(String code, int market) {
        this.code = code;
        this.market = market;
    }
}
