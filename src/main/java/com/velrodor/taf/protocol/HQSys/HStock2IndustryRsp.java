/*
 * Returns an optional array of HStockIndustry under JCE tag 1, the only tag used. writeTo skips a
 * null array. readFrom decodes through a static one-element prototype array whose slot the static
 * initializer fills.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStock2IndustryRsp extends JceStruct {
    static HStockIndustry[] cache_vStockIndustry = new HStockIndustry[1];
    public HStockIndustry[] vStockIndustry = null;

    public HStock2IndustryRsp() {
    }

    @Override
    public void display(StringBuilder _os_, int _level_) {
    }

    @Override
    public void readFrom(JceInputStream _is_) {
        _is_.startRead();
        this.vStockIndustry = (HStockIndustry[])_is_.read(cache_vStockIndustry, 1, false);
        this._jce_double_precision_ = _is_.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os_) {
        _os_.setDoublePrecision(this._jce_double_precision_);
        if (null != this.vStockIndustry) {
            _os_.write(this.vStockIndustry, 1);
        }
        _os_.endWrite();
    }

    public HStock2IndustryRsp(HStockIndustry[] vStockIndustry) {
        this.vStockIndustry = vStockIndustry;
    }

    static {
        // Filling the prototype's only slot gives the reader a concrete element to take the type
        // from.
        cache_vStockIndustry[0] = new HStockIndustry();
    }
}
