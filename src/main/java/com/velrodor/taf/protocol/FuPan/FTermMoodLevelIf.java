/*
 * Holds an array of StkSimpInfo and two int counters, and moves them through the JceStruct stream
 * as tags 0 to 2. It is the nested record that FTermMoodLevel places at its tags 1 and 2.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FTermMoodLevelIf extends JceStruct {
    /**
     * One-element prototype that names StkSimpInfo as the element type for tag 0; it is shared
     * statically across instances.
     */
    static StkSimpInfo[] cache_vecStk = new StkSimpInfo[1];

    static {
        cache_vecStk[0] = new StkSimpInfo();
    }

    public StkSimpInfo[] vecStk = null;
    public int iMoodLevel = 0;
    public int iOriContinueBoardNum = 0;

    public FTermMoodLevelIf() {
    }

    public FTermMoodLevelIf(StkSimpInfo[] vecStk, int iMoodLevel, int iOriContinueBoardNum) {
        this.vecStk = vecStk;
        this.iMoodLevel = iMoodLevel;
        this.iOriContinueBoardNum = iOriContinueBoardNum;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        // The decoded array is cast from the stream's generic result, so the prototype's element
        // type must match what was written at tag 0.
        this.vecStk = (StkSimpInfo[]) _is.read(cache_vecStk, 0, false);
        this.iMoodLevel = _is.read(this.iMoodLevel, 1, false);
        this.iOriContinueBoardNum = _is.read(this.iOriContinueBoardNum, 2, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // Only the array is null-checked; the two ints are always emitted.
        if (this.vecStk != null) {
            _os.write(this.vecStk, 0);
        }
        _os.write(this.iMoodLevel, 1);
        _os.write(this.iOriContinueBoardNum, 2);
        _os.endWrite();
    }

}
