/*
 * Wraps a single int array, vecContinueBoardNum, stored at tag 0 of the tagged JCE stream. writeTo
 * leaves tag 0 out when the array is null, and readFrom accepts that because it reads the tag as
 * optional.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FZTStockAnalyse extends JceStruct {
    public int[] vecContinueBoardNum = null;
    /**
     * Shared one-element array that tells ois.read the element type to decode for tag 0.
     */
    static int[] cache_vecContinueBoardNum = new int[1];

    public FZTStockAnalyse() {
    }

    public FZTStockAnalyse(int[] vecContinueBoardNum) {
        this.vecContinueBoardNum = vecContinueBoardNum;
    }

    @Override
    public void display(StringBuilder sb, int l) {
    }

    @Override
    public void readFrom(JceInputStream ois) {
        ois.beginRead();
        this.vecContinueBoardNum = ois.read(cache_vecContinueBoardNum, 0, false);
        this._jce_double_precision_ = ois.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream oos) {
        oos.setDoublePrecision(this._jce_double_precision_);
        if (this.vecContinueBoardNum != null) {
            oos.write(this.vecContinueBoardNum, 0);
        }
        oos.endWrite();
    }

    static {
        cache_vecContinueBoardNum[0] = 0;
    }
}
