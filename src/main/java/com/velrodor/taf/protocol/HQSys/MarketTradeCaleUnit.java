/*
 * Holds a short market code and an int start and end pair under tags 0, 1 and 2. All three are
 * primitives, so writeTo always emits them; readFrom decodes each as optional in tag order,
 * passing the current value in.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class MarketTradeCaleUnit extends JceStruct {
    public int iEnd = 0;
    public int iStart = 0;
    public short shtMarket = 0;

    public MarketTradeCaleUnit() {
    }

    /**
     * Arguments follow tag order, market then start then end, while the fields are declared in the
     * reverse order.
     */
    public MarketTradeCaleUnit(short shtMarket, int iStart, int iEnd) {
        this.shtMarket = shtMarket;
        this.iStart = iStart;
        this.iEnd = iEnd;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.shtMarket = jceInputStream.readShort(this.shtMarket, 0, false);
        this.iStart = jceInputStream.readInt(this.iStart, 1, false);
        this.iEnd = jceInputStream.readInt(this.iEnd, 2, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.writeDoublePrecision(this._jce_double_precision_);
        jceBuffer.writeShort(this.shtMarket, 0);
        jceBuffer.writeInt(this.iStart, 1);
        jceBuffer.writeInt(this.iEnd, 2);
        jceBuffer.endWrite();
    }
}
