/*
 * Identifies a stock by an int market at tag 0 and a code string at tag 1. writeTo always writes
 * the market and writes the code only when it is non-null. The empty-string default is non-null,
 * so a freshly built instance writes both tags.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputBuffer;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FSimpleStockInfo extends JceStruct {
    public int iMarket = 0;
    public String sCode = "";

    public FSimpleStockInfo() {
    }

    public FSimpleStockInfo(int iMarket, String sCode) {
        this.iMarket = iMarket;
        this.sCode = sCode;
    }

    @Override
    public void readFrom(JceInputBuffer _ib) {
        _ib.beginRead();
        this.iMarket = _ib.read(this.iMarket, 0, false);
        this.sCode = _ib.readString(1, false);
        this._jce_double_precision_ = _ib.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.write(this.iMarket, 0);
        if (null != this.sCode) {
            _os.write(this.sCode, 1);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }
}
