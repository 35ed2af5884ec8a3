/*
 * Response struct carrying an array of HStockDictInfo under tag 1, which readFrom decodes and
 * writeTo encodes. writeTo skips the tag when the array is null; tag 0 is unused.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockDictRsp extends JceStruct {
    /**
     * One-element template that readFrom passes to the stream; the static block fills it so the
     * stream has an element instance to decode against.
     */
    static HStockDictInfo[] cache_vStockInfo = new HStockDictInfo[1];
    public HStockDictInfo[] vStockInfo;

    public HStockDictRsp() {
        this.vStockInfo = null;
    }

    public HStockDictRsp(HStockDictInfo[] vStockInfo) {
        this.vStockInfo = null;
        this.vStockInfo = vStockInfo;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.vStockInfo = (HStockDictInfo[]) _is.read(cache_vStockInfo, 1, false);
        this._jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        // A null array produces no tag 1 in the output.
        if (this.vStockInfo != null) {
            _os.write(this.vStockInfo, 1);
        }
        _os.finishWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    static {
        // Fills the template slot with a default HStockDictInfo before any readFrom can use the
        // array.
        cache_vStockInfo[0] = new HStockDictInfo();
    }
}
