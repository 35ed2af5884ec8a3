/*
 * Pairs a date with an array of FBlockZTStkNumTsInfo entries, using tag 0 for iDate and tag 1 for
 * the array on both the read and the write path.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FBlockZTStkNumTs extends JceStruct {
    public int iDate = 0;
    public FBlockZTStkNumTsInfo[] vecBlkZTStkNum = null;
    static FBlockZTStkNumTsInfo[] cache_vecBlkZTStkNum = new FBlockZTStkNumTsInfo[1];

    static {
        // sample element tells the reader the element type
        cache_vecBlkZTStkNum[0] = new FBlockZTStkNumTsInfo();
    }

    public FBlockZTStkNumTs() {
    }

    public FBlockZTStkNumTs(int iDate, FBlockZTStkNumTsInfo[] vecBlkZTStkNum) {
        this.iDate = iDate;
        this.vecBlkZTStkNum = vecBlkZTStkNum;
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        this.iDate = input.read(this.iDate, 0, false);
        // The reader returns the template's general type, so the cast is needed; the returned
        // array replaces the field.
        this.vecBlkZTStkNum = (FBlockZTStkNumTsInfo[]) input.read(cache_vecBlkZTStkNum, 1, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.iDate, 0);
        // A null array writes nothing for tag 1, while iDate at tag 0 is written every time.
        if (this.vecBlkZTStkNum != null) {
            output.write(this.vecBlkZTStkNum, 1);
        }

        output.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }
}
