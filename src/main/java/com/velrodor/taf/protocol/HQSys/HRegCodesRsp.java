/*
 * Response struct wrapping a single HMarketCodes record at JCE tag 1, with tag 0 unused. The
 * record is optional on read and left out on write when it is null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HRegCodesRsp extends JceStruct {
    /**
     * Prototype telling the stream which struct type to decode for tag 1.
     */
    static HMarketCodes cache_stInfo = new HMarketCodes();
    public HMarketCodes stInfo = null;

    public HRegCodesRsp() {
    }

    public HRegCodesRsp(HMarketCodes stInfo) {
        this.stInfo = stInfo;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        // The cast is needed because the struct read returns the common base type.
        this.stInfo = (HMarketCodes) _is.read(cache_stInfo, 1, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        if (this.stInfo != null) {
            _os.write(this.stInfo, 1);
        }
        _os.finishWrite();
    }
}
