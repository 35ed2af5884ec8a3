/*
 * Wraps one FBlockTimeTrail under number 0. writeTo leaves it out when null, and readFrom decodes
 * it with a shared static sample and casts the result back to FBlockTimeTrail.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FBlkTimeHisRsp extends JceStruct {
    public FBlockTimeTrail stData = null;

    public FBlkTimeHisRsp() {
    }

    public FBlkTimeHisRsp(FBlockTimeTrail stData) {
        this.stData = stData;
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    static FBlockTimeTrail cache_stData = new FBlockTimeTrail();

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        this.stData = (FBlockTimeTrail)_is.read(cache_stData, 0, false);
        // Stores the value from endRead, so a later writeTo passes it back to beginWrite.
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
