/*
 * Holds one pair of ints, a time and a mood level, and round-trips it through the JceStruct stream
 * as tags 0 and 1. FTermMoodLevelTs carries arrays of these for its two series.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FTerMoodLevelTsIf extends JceStruct {

    public int iTime = 0;
    public int iMoodLevel = 0;

    public FTerMoodLevelTsIf() {
    }

    public FTerMoodLevelTsIf(int iTime, int iMoodLevel) {
        this.iTime = iTime;
        this.iMoodLevel = iMoodLevel;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.iTime = _is.read(this.iTime, 0, false);
        this.iMoodLevel = _is.read(this.iMoodLevel, 1, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // Both ints are written unconditionally, so a default instance still emits tags 0 and 1
        // with value 0.
        _os.write(this.iTime, 0);
        _os.write(this.iMoodLevel, 1);
        _os.endWrite();
    }

}
