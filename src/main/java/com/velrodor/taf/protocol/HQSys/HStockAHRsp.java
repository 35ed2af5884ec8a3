/*
 * Returns a double under JCE tag 1 and an optional HAHItem under tag 2; tag 0 is not used. writeTo
 * sets the stored precision on the buffer and always writes the double, while a null item is left
 * out.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockAHRsp extends JceStruct {
    static HAHItem cache_stItem = new HAHItem();
    public double fPremiumRate = 0.0D;
    public HAHItem stItem = null;

    public HStockAHRsp() {
    }

    @Override
    public void display(StringBuilder _os_, int _level_) {
    }

    @Override
    public void readFrom(JceInputStream _is_) {
        _is_.startRead();
        // When tag 1 is absent, this falls back to the current value, which is 0.0 on a fresh
        // instance.
        this.fPremiumRate = _is_.read(this.fPremiumRate, 1, false);
        this.stItem = (HAHItem)_is_.read(cache_stItem, 2, false);
        this._jce_double_precision_ = _is_.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os_) {
        // The precision is set before tag 1 so the double below is written under the precision
        // that readFrom recorded.
        _os_.setDoublePrecision(this._jce_double_precision_);
        _os_.write(this.fPremiumRate, 1);
        if (null != this.stItem) {
            _os_.write(this.stItem, 2);
        }
        _os_.endWrite();
    }

    public HStockAHRsp(double fPremiumRate, HAHItem stItem) {
        this.fPremiumRate = fPremiumRate;
        this.stItem = stItem;
    }
}
