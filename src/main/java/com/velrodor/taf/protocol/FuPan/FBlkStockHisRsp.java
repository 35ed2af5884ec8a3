/*
 * Wraps one FBlockStockTrail that is written and read under number 0. writeTo leaves out a null
 * stData, and readFrom uses a shared static FBlockStockTrail sample.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FBlkStockHisRsp extends JceStruct {
    public FBlockStockTrail stData = null;

    public FBlkStockHisRsp() {
    }

    public FBlkStockHisRsp(FBlockStockTrail stData) {
        this.stData = stData;
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    static FBlockStockTrail cache_stData = new FBlockStockTrail();

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // The result is cast to FBlockStockTrail, so the read must yield that type.
        this.stData = (FBlockStockTrail)_is.read(cache_stData, 0, false);
        this._jce_double_precision_ = _is.endRead();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginWrite(this._jce_double_precision_);
        if (null != this.stData) {
            _os.write(this.stData, 0);
        }

        _os.endWrite();
    }
}
