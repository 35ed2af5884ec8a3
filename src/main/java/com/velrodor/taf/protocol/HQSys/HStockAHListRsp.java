/*
 * Returns an optional array of HAHStock under JCE tag 1. readFrom takes the element type from a
 * static prototype array filled in the static block. writeTo leaves the tag out when the array is
 * null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockAHListRsp extends JceStruct {
    static HAHStock[] cache_vAHStock = new HAHStock[1];
    public HAHStock[] vAHStock = null;

    public HStockAHListRsp() {
    }

    @Override
    public void display(StringBuilder _os_, int _level_) {
    }

    @Override
    public void readFrom(JceInputStream _is_) {
        _is_.startRead();
        this.vAHStock = (HAHStock[])_is_.read(cache_vAHStock, 1, false);
        this._jce_double_precision_ = _is_.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os_) {
        _os_.setDoublePrecision(this._jce_double_precision_);
        if (null != this.vAHStock) {
            _os_.write(this.vAHStock, 1);
        }
        _os_.endWrite();
    }

    /**
     * The constructor keeps the passed array itself, not a copy, so the caller's later edits to it
     * are visible here.
     */
    public HStockAHListRsp(HAHStock[] vAHStock) {
        this.vAHStock = vAHStock;
    }

    static {
        cache_vAHStock[0] = new HAHStock();
    }
}
