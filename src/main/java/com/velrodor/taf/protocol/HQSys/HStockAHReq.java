/*
 * Requests by a code string, with an optional header, as JCE tags 0 and 1. The code is read as
 * required and written unconditionally. The header is decoded through the static HeaderInfo
 * prototype and skipped on write when null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockAHReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    public HeaderInfo stHeader = null;
    public String sCode = "";

    public HStockAHReq() {
    }

    @Override
    public void display(StringBuilder _os_, int _level_) {
    }

    @Override
    public void readFrom(JceInputStream _is_) {
        _is_.startRead();
        this.stHeader = (HeaderInfo)_is_.read(cache_stHeader, 0, false);
        // Unlike the header, tag 1 is read with the required flag set, and no fallback value is
        // passed for it.
        this.sCode = _is_.readString(1, true);
        this._jce_double_precision_ = _is_.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os_) {
        _os_.setDoublePrecision(this._jce_double_precision_);
        if (null != this.stHeader) {
            _os_.write(this.stHeader, 0);
        }

        _os_.write(this.sCode, 1);
        _os_.endWrite();
    }

    public HStockAHReq(HeaderInfo stHeader, String sCode) {
        this.stHeader = stHeader;
        this.sCode = sCode;
    }
}
