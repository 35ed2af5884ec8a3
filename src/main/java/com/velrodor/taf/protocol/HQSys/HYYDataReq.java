/*
 * Request naming a market and a list of HStockUnique entries, with an optional header, encoded at
 * tags 0 to 2 and decoded from the same tags. The header and the array are written only when
 * non-null, while the market number is always written, so a default request still carries 0 at tag
 * 1.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HYYDataReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    /**
     * This one-element sample array's entry shows read which struct type each element of the tag 2
     * array decodes into.
     */
    static HStockUnique[] cache_vStock = new HStockUnique[1];
    static {
        cache_vStock[0] = new HStockUnique();
    }

    public short shtMarket = 0;
    public HStockUnique[] vStock = null;
    public HeaderInfo stHeader = null;

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.startWrite(this._jce_double_precision_);

        if (this.stHeader != null) {
            jceOutputStream.write(this.stHeader, 0);
        }
        // The market number is written even when it is 0, unlike the nullable fields around it.
        jceOutputStream.write(this.shtMarket, 1);
        if (this.vStock != null) {
            jceOutputStream.write(this.vStock, 2);
        }
        jceOutputStream.endWrite();
    }

    public HYYDataReq() {
    }

    public HYYDataReq(HeaderInfo stHeader, short shtMarket, HStockUnique[] vStock) {
        this.stHeader = stHeader;
        this.shtMarket = shtMarket;
        this.vStock = vStock;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        this.shtMarket = jceInputStream.read(this.shtMarket, 1, false);
        this.vStock = (HStockUnique[]) jceInputStream.read(cache_vStock, 2, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
    }
}
