/*
 * Carries two byte flags and three int day counters at JCE tags 0 to 4. All five fields are
 * primitives, so writeTo emits every tag on each call with no null checks, and readFrom treats
 * each tag as optional.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SZTData extends JceStruct {
    public byte bZT = 0;
    public byte bPreZT = 0;
    public int iBoardDays = 0;
    public int iStrongDays = 0;
    public int iZDTDays = 0;

    @Override
    public void display(StringBuilder _os, int iLevel) {}

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // Each read is given the field's current value, so a missing tag leaves that field
        // unchanged, which is 0 for a new instance.
        bZT = _is.read(bZT, 0, false);
        bPreZT = _is.read(bPreZT, 1, false);
        iBoardDays = _is.read(iBoardDays, 2, false);
        iStrongDays = _is.read(iStrongDays, 3, false);
        iZDTDays = _is.read(iZDTDays, 4, false);
        _jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(bZT, 0);
        _os.write(bPreZT, 1);
        _os.write(iBoardDays, 2);
        _os.write(iStrongDays, 3);
        _os.write(iZDTDays, 4);
        _os.endWrite();
    }

    public SZTData() {
    }

    /**
     * Values are stored as given; nothing checks that the day counts are non-negative.
     */
    public SZTData(byte bZT, byte bPreZT, int iBoardDays, int iStrongDays, int iZDTDays) {
        this.bZT = bZT;
        this.bPreZT = bPreZT;
        this.iBoardDays = iBoardDays;
        this.iStrongDays = iStrongDays;
        this.iZDTDays = iZDTDays;
    }
}
