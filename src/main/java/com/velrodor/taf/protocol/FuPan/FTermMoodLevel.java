/*
 * Groups a date with two FTermMoodLevelIf records, minor and major, and serializes them as tags 0,
 * 1 and 2. readFrom rebuilds each nested record by handing the stream a static prototype of its
 * type. writeTo writes the records under the same tags.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FTermMoodLevel extends JceStruct {
    /**
     * Static prototypes shared by all instances, passed to the stream as the struct type to decode
     * at tags 1 and 2.
     */
    static FTermMoodLevelIf cache_stMinorLevel = new FTermMoodLevelIf();
    static FTermMoodLevelIf cache_stMajorLevel = new FTermMoodLevelIf();

    public int nDate = 0;
    public FTermMoodLevelIf stMinorLevel = null;
    public FTermMoodLevelIf stMajorLevel = null;

    public FTermMoodLevel() {
    }

    public FTermMoodLevel(int nDate, FTermMoodLevelIf stMinorLevel, FTermMoodLevelIf stMajorLevel) {
        this.nDate = nDate;
        this.stMinorLevel = stMinorLevel;
        this.stMajorLevel = stMajorLevel;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.nDate = _is.read(this.nDate, 0, false);
        this.stMinorLevel = (FTermMoodLevelIf) _is.read(cache_stMinorLevel, 1, false);
        this.stMajorLevel = (FTermMoodLevelIf) _is.read(cache_stMajorLevel, 2, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(this.nDate, 0);
        // Either level may be null, and a null one is omitted: with only stMajorLevel set, the
        // output holds tags 0 and 2.
        if (this.stMinorLevel != null) {
            _os.write(this.stMinorLevel, 1);
        }
        if (this.stMajorLevel != null) {
            _os.write(this.stMajorLevel, 2);
        }
        _os.endWrite();
    }

}
