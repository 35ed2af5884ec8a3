/*
 * Request holding a HeaderInfo, an int market and a short type under tags 0, 1 and 2. The header
 * is written only when non-null; the two numbers always go into the buffer, and all three are
 * optional on read.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class MarketStockReq extends JceStruct {
    /**
     * Shared HeaderInfo sample passed to readStruct for tag 0.
     */
    static HeaderInfo cache_stHeader = new HeaderInfo();
    public int iMarket = 0;
    public HeaderInfo stHeader = null;
    /**
     * Starts at -1 rather than 0, so a request built with the no-arg constructor writes -1 under
     * tag 2 unless changed, and readShort receives -1 as its first argument on a fresh instance.
     */
    public short shtType = -1;

    public MarketStockReq() {
    }

    public MarketStockReq(HeaderInfo stHeader, int iMarket, short shtType) {
        this.stHeader = stHeader;
        this.iMarket = iMarket;
        this.shtType = shtType;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stHeader = (HeaderInfo) jceInputStream.readStruct(cache_stHeader, 0, false);
        this.iMarket = jceInputStream.readInt(this.iMarket, 1, false);
        this.shtType = jceInputStream.readShort(this.shtType, 2, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.writeDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            jceBuffer.writeStruct(this.stHeader, 0);
        }
        jceBuffer.writeInt(this.iMarket, 1);
        jceBuffer.writeShort(this.shtType, 2);
        jceBuffer.endWrite();
    }
}
