/*
 * Carries a single optional array of HStockHq under JCE tag 1; tag 0 is not used. writeTo leaves
 * out a null array. readFrom relies on a one-element prototype array, filled by the static block,
 * whose element gives the reader the element type.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStock2BlockRsp extends JceStruct {
    static HStockHq[] cache_vBlock = new HStockHq[1];
    public HStockHq[] vBlock = null;

    public HStock2BlockRsp() {
    }

    @Override
    public void display(StringBuilder _os_, int _level_) {
    }

    @Override
    public void readFrom(JceInputStream _is_) {
        _is_.startRead();
        this.vBlock = (HStockHq[])_is_.read(cache_vBlock, 1, false);
        this._jce_double_precision_ = _is_.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os_) {
        _os_.setDoublePrecision(this._jce_double_precision_);
        if (null != this.vBlock) {
            _os_.write(this.vBlock, 1);
        }
        _os_.endWrite();
    }

    /**
     * This stores the caller's array reference itself, so later changes to that array show through
     * this response.
     */
    public HStock2BlockRsp(HStockHq[] vBlock) {
        this.vBlock = vBlock;
    }

    static {
        cache_vBlock[0] = new HStockHq();
    }
}
