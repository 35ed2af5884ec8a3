/*
 * Carries a date plus two arrays of FTerMoodLevelTsIf time points, a minor and a major series,
 * encoded as tags 0, 1 and 2. Each array is decoded against its own static one-element prototype
 * and is written only when non-null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FTermMoodLevelTs extends JceStruct {
    /**
     * Prototype for tag 1. The major-series prototype is created inside the static block, so both
     * hold a fresh FTerMoodLevelTsIf before any instance reads.
     */
    static FTerMoodLevelTsIf[] cache_vecMinorTs = new FTerMoodLevelTsIf[1];
    static FTerMoodLevelTsIf[] cache_vecMajorTs;

    static {
        cache_vecMinorTs[0] = new FTerMoodLevelTsIf();
        cache_vecMajorTs = new FTerMoodLevelTsIf[1];
        cache_vecMajorTs[0] = new FTerMoodLevelTsIf();
    }

    public int nDate = 0;
    public FTerMoodLevelTsIf[] vecMinorTs = null;
    public FTerMoodLevelTsIf[] vecMajorTs = null;

    public FTermMoodLevelTs() {
    }

    public FTermMoodLevelTs(int nDate, FTerMoodLevelTsIf[] vecMinorTs, FTerMoodLevelTsIf[] vecMajorTs) {
        this.nDate = nDate;
        this.vecMinorTs = vecMinorTs;
        this.vecMajorTs = vecMajorTs;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.nDate = _is.read(this.nDate, 0, false);
        // The two series share one element type and differ only by tag, so swapping tags 1 and 2
        // here or in writeTo would exchange the series without any error.
        this.vecMinorTs = (FTerMoodLevelTsIf[]) _is.read(cache_vecMinorTs, 1, false);
        this.vecMajorTs = (FTerMoodLevelTsIf[]) _is.read(cache_vecMajorTs, 2, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(this.nDate, 0);
        // With vecMinorTs null and vecMajorTs set, only tags 0 and 2 are emitted.
        if (this.vecMinorTs != null) {
            _os.write(this.vecMinorTs, 1);
        }
        if (this.vecMajorTs != null) {
            _os.write(this.vecMajorTs, 2);
        }
        _os.endWrite();
    }

}
