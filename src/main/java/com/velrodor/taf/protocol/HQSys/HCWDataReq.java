/*
 * Builds a request that pairs an optional header at tag 0 with a required array of HStockUnique
 * entries at tag 1. The two static caches give readFrom a sample header and, through the static
 * block, a sample array element.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HCWDataReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static HStockUnique[] cache_vStock = new HStockUnique[1];

    public HeaderInfo stHeader = null;
    public HStockUnique[] vStock = null;

    static {
        cache_vStock[0] = new HStockUnique();
    }

    public HCWDataReq() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        // vStock is the only field here read with the required flag true, so it is the one field
        // the encoded data is expected to contain.
        this.vStock = (HStockUnique[]) jceInputStream.read(cache_vStock, 1, true);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            jceOutputStream.write(this.stHeader, 0);
        }
        // Written with no null check, unlike stHeader, so vStock should be non-null before writeTo
        // is called.
        jceOutputStream.write(this.vStock, 1);
        jceOutputStream.endWrite();
    }

    public HCWDataReq(HeaderInfo stHeader, HStockUnique[] vStock) {
        this.stHeader = stHeader;
        this.vStock = vStock;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
