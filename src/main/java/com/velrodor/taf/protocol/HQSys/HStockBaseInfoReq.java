/*
 * Serializes a request that pairs an optional header at tag 0 with a required array of stock
 * identifiers at tag 1, each read against a shared template.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockBaseInfoReq extends JceStruct {

    public HeaderInfo stHeader = null;

    public HStockUnique[] vStock = null;

    public HStockBaseInfoReq() {
    }

    public HStockBaseInfoReq(HeaderInfo stHeader, HStockUnique[] vStock) {
        this.stHeader = stHeader;
        this.vStock = vStock;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.stHeader = (HeaderInfo) _is.read(cache_stHeader, 0, false);
        // Read with the required flag set to true, so a stream without tag 1 fails to decode
        // instead of leaving vStock unset.
        this.vStock = (HStockUnique[]) _is.read(cache_vStock, 1, true);
        _jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (this.stHeader != null) {
            _os.write(this.stHeader, 0);
        }
        // Always written, unlike stHeader, to match the required read, so vStock should be set
        // before writeTo.
        _os.write(this.vStock, 1);
        _os.end();
    }

    static HeaderInfo cache_stHeader = new HeaderInfo();

    static HStockUnique[] cache_vStock = new HStockUnique[1];

    static {
        cache_vStock[0] = new HStockUnique();
    }
}
