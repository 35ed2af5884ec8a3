/*
 * Pairs a date with an array of FTwiceZTStkIf entries and encodes them as tags 0 and 1. readFrom
 * decodes the array against a static one-element prototype, and writeTo omits the array when it is
 * null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FTwiceZTStk extends JceStruct {
    static FTwiceZTStkIf[] cache_vecStk = new FTwiceZTStkIf[1];

    static {
        cache_vecStk[0] = new FTwiceZTStkIf();
    }

    public int nDate = 0;
    public FTwiceZTStkIf[] vecStk = null;

    public FTwiceZTStk() {
    }

    public FTwiceZTStk(int nDate, FTwiceZTStkIf[] vecStk) {
        this.nDate = nDate;
        this.vecStk = vecStk;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.nDate = _is.read(this.nDate, 0, false);
        this.vecStk = (FTwiceZTStkIf[]) _is.read(cache_vecStk, 1, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // nDate is always written, even as 0, while a null vecStk leaves tag 1 out.
        _os.write(this.nDate, 0);
        if (this.vecStk != null) {
            _os.write(this.vecStk, 1);
        }
        _os.endWrite();
    }

}
