/*
 * Pairs a StkSimpInfo at tag 0 with an array of FCaTsInfo at tag 1. readFrom decodes both against
 * static templates. writeTo writes each field only when it is non-null, so an instance with both
 * fields null writes no field tags.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputBuffer;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FStkCaTs extends JceStruct {
    public StkSimpInfo stk = null;
    public FCaTsInfo[] vecTs = null;

    public FStkCaTs() {
    }

    public FStkCaTs(StkSimpInfo stk, FCaTsInfo[] vecTs) {
        this.stk = stk;
        this.vecTs = vecTs;
    }

    @Override
    public void readFrom(JceInputBuffer _ib) {
        _ib.beginRead();
        this.stk = (StkSimpInfo) _ib.read(cache_stk, 0, false);
        this.vecTs = (FCaTsInfo[]) _ib.read(cache_vecTs, 1, false);
        this._jce_double_precision_ = _ib.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        if (null != this.stk) {
            _os.write(this.stk, 0);
        }
        if (null != this.vecTs) {
            _os.write(this.vecTs, 1);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    /**
     * Shared templates; the one-element array is seeded with a default FCaTsInfo in the static
     * block below.
     */
    static StkSimpInfo cache_stk = new StkSimpInfo();
    static FCaTsInfo[] cache_vecTs = new FCaTsInfo[1];

    static {
        cache_vecTs[0] = new FCaTsInfo();
    }
}
