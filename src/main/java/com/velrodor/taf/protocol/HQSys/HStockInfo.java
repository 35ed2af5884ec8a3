/*
 * Minimal stock identity: a market number and a code under tags 1 and 2. Both are marked required
 * when read and are written without null checks.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockInfo extends JceStruct {
    public short shtMarket = 0;

    public String sCode = "";

    public HStockInfo() {
    }

    public HStockInfo(short shtMarket, String sCode) {
        this.shtMarket = shtMarket;
        this.sCode = sCode;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        // With required set to true, the stream rejects a message lacking either tag instead of
        // leaving the defaults in place.
        this.shtMarket = input.read(this.shtMarket, 1, true);
        this.sCode = input.readString(2, true);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.shtMarket, 1);
        output.write(this.sCode, 2);
        output.finishWrite();
    }
}
