/*
 * Describes one stock entry with a market number, a stock code and a text content under tags 0 to
 * 2. readFrom marks all three as required. writeTo has no null checks and always writes all three
 * in tag order.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

public final class RiskStock extends JceStruct {
    public int iMarket = 0;

    public String sStockCode = "";

    public String sContent = "";

    public RiskStock() {
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        _is.begin();
        // The true argument marks each tag as required on read; RiskTip reads arrays of this
        // struct under its tag 4.
        this.iMarket = _is.read(this.iMarket, 0, true);
        this.sStockCode = _is.read(1, true);
        this.sContent = _is.read(2, true);
        this._jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void writeTo(JceBuffer _os) {
        _os.write(this._jce_double_precision_);
        _os.write(this.iMarket, 0);
        _os.write(this.sStockCode, 1);
        _os.write(this.sContent, 2);
        _os.end();
    }

    public RiskStock(int iMarket, String sStockCode, String sContent) {
        this.iMarket = iMarket;
        this.sStockCode = sStockCode;
        this.sContent = sContent;
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
    }
}
