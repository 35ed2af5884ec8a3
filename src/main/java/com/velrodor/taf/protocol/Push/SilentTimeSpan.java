/*
 * Holds a start and end pair of longs, iStarttSec at tag 0 and iEndSec at tag 1, in the tagged
 * binary form.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SilentTimeSpan extends JceStruct {

    public long iStarttSec = 0;

    public long iEndSec = 0;

    public SilentTimeSpan() {
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        // Both tags are optional, so a span missing either end keeps that field's current value,
        // which is 0 for a new instance.
        this.iStarttSec = _is.read(this.iStarttSec, 0, false);
        this.iEndSec = _is.read(this.iEndSec, 1, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // Both longs are always written, even when zero, since primitive fields have no null case
        // to skip.
        _os.write(this.iStarttSec, 0);
        _os.write(this.iEndSec, 1);
        _os.finishWrite();
    }

    public SilentTimeSpan(final long iStarttSec, final long iEndSec) {
        this.iStarttSec = iStarttSec;
        this.iEndSec = iEndSec;
    }
}
