/*
 * Response struct holding one int, nStkCount, under tag 0, the same tag in readFrom and writeTo.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetStkCountRsp extends JceStruct {

    public GetStkCountRsp() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        nStkCount = _is.read(nStkCount, 0, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // An int is written unconditionally, so tag 0 goes out even when the count is 0.
        _os.write(nStkCount, 0);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public GetStkCountRsp(int nStkCount) {
        this.nStkCount = nStkCount;
    }

    /**
     * Defaults to 0, and only the one-argument constructor sets another value.
     */
    public int nStkCount = 0;

}
