/*
 * Carries the response with per-date board data and a stock type. writeTo puts iStkType under
 * number 0 and the FDateBlkStkData array under number 1, and skips a null array. readFrom reads
 * the same numbers, using a one-element static sample array for field 1.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FBlkStkDataRsp extends JceStruct {
    public FDateBlkStkData[] vecDateBlkStk = null;
    /**
     * 股票类型：1:A股，2:期货，3.基金 4.指数，5.港股，6.海外
     */
    public int iStkType = 0;

    public FBlkStkDataRsp() {
    }

    public FBlkStkDataRsp(int iStkType, FDateBlkStkData[] vecDateBlkStk) {
        this.iStkType = iStkType;
        this.vecDateBlkStk = vecDateBlkStk;
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    static FDateBlkStkData[] cache_vecDateBlkStk = new FDateBlkStkData[1];

    static {
        cache_vecDateBlkStk[0] = new FDateBlkStkData();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // Number 0 is read first even though the array field is declared first, because the
        // numbers, not the declaration order, must match writeTo.
        this.iStkType = _is.read(this.iStkType, 0, false);
        this.vecDateBlkStk = _is.read(cache_vecDateBlkStk, 1, false);
        this._jce_double_precision_ = _is.endRead();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginWrite(this._jce_double_precision_);
        _os.write(this.iStkType, 0);
        if (null != this.vecDateBlkStk) {
            _os.write(this.vecDateBlkStk, 1);
        }

        _os.endWrite();
    }
}
