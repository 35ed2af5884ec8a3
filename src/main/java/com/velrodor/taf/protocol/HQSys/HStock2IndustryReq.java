/*
 * Requests data for an array of HStockUnique entries, with an optional HeaderInfo, encoded as JCE
 * tags 0 and 1. A null header is omitted on write. The stock array is read as required and written
 * without a null guard.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStock2IndustryReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static HStockUnique[] cache_vStock = new HStockUnique[1];
    public HeaderInfo stHeader = null;
    public HStockUnique[] vStock = null;

    public HStock2IndustryReq() {
    }

    @Override
    public void display(StringBuilder _os_, int _level_) {
    }

    @Override
    public void readFrom(JceInputStream _is_) {
        _is_.startRead();
        this.stHeader = (HeaderInfo)_is_.read(cache_stHeader, 0, false);
        // The array is read with the required flag set, unlike the header. The element placed in
        // the prototype array by the static block supplies the element type.
        this.vStock = (HStockUnique[])_is_.read(cache_vStock, 1, true);
        this._jce_double_precision_ = _is_.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os_) {
        _os_.setDoublePrecision(this._jce_double_precision_);
        if (null != this.stHeader) {
            _os_.write(this.stHeader, 0);
        }

        _os_.write(this.vStock, 1);
        _os_.endWrite();
    }

    public HStock2IndustryReq(HeaderInfo stHeader, HStockUnique[] vStock) {
        this.stHeader = stHeader;
        this.vStock = vStock;
    }

    static {
        cache_vStock[0] = new HStockUnique();
    }
}
