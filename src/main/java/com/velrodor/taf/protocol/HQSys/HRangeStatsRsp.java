/*
 * Response struct holding an array of HStockRangeStats under JCE tag 1, with tag 0 unused.
 * readFrom and writeTo agree on that tag, and a null array is written as no tag at all.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HRangeStatsRsp extends JceStruct {
    /**
     * Single-element prototype giving the stream the element type for tag 1.
     */
    static HStockRangeStats[] cache_vData = new HStockRangeStats[1];

    static {
        cache_vData[0] = new HStockRangeStats();
    }

    public HStockRangeStats[] vData = null;

    public HRangeStatsRsp() {
    }

    public HRangeStatsRsp(HStockRangeStats[] vData) {
        this.vData = vData;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        // Read as optional, so a missing tag 1 does not make decoding fail.
        this.vData = (HStockRangeStats[]) _is.read(cache_vData, 1, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        if (this.vData != null) {
            _os.write(this.vData, 1);
        }
        _os.finishWrite();
    }
}
