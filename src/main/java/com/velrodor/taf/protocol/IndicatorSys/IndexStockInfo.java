/*
 * Identifies a stock by a short shtMarket and a string sCode under Jce tags 1 and 2, the same
 * types and tags as IC.StockInfo uses.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class IndexStockInfo extends JceStruct {

    public short shtMarket = 0;

    public String sCode = "";

    public IndexStockInfo() {
    }

    @Override
    public void display(StringBuilder stringbuilder, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.shtMarket = jceInputStream.read(this.shtMarket, 1, false);
        this.sCode = jceInputStream.readString(2, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(_jce_double_precision_);
        jceBuffer.write(this.shtMarket, 1);
        // A null code is skipped while the short is always written, so the encoded struct may hold
        // tag 1 only.
        if (this.sCode != null) {
            jceBuffer.write(this.sCode, 2);
        }
        jceBuffer.endWrite();
    }

    public IndexStockInfo(short shtMarket, String sCode) {
        this.shtMarket = shtMarket;
        this.sCode = sCode;
    }
}
