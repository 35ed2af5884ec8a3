/*
 * Carries three ints through the tagged JCE stream: iTime (tag 0), iZTStkNum (tag 1) and
 * iZTStkNumFiltSTNew (tag 2). All three are written every time. On read, any tag missing from the
 * stream leaves its field at its current value, which is 0 after the no-argument constructor.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FZTStkNumTsInfo extends JceStruct {
    public int iTime;
    public int iZTStkNum;
    public int iZTStkNumFiltSTNew;

    public FZTStkNumTsInfo() {
        this.iTime = 0;
        this.iZTStkNum = 0;
        this.iZTStkNumFiltSTNew = 0;
    }

    public FZTStkNumTsInfo(int iTime, int iZTStkNum, int iZTStkNumFiltSTNew) {
        this.iTime = 0;
        this.iZTStkNum = 0;
        this.iZTStkNumFiltSTNew = 0;
        this.iTime = iTime;
        this.iZTStkNum = iZTStkNum;
        this.iZTStkNumFiltSTNew = iZTStkNumFiltSTNew;
    }

    @Override
    public void display(StringBuilder sb, int l) {
    }

    @Override
    public void readFrom(JceInputStream ois) {
        ois.beginRead();
        // The first argument is the fallback value and false marks the tag as optional, so reading
        // a struct that holds none of these tags leaves all three fields unchanged.
        this.iTime = ois.read(this.iTime, 0, false);
        this.iZTStkNum = ois.read(this.iZTStkNum, 1, false);
        this.iZTStkNumFiltSTNew = ois.read(this.iZTStkNumFiltSTNew, 2, false);
        this._jce_double_precision_ = ois.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream oos) {
        oos.setDoublePrecision(this._jce_double_precision_);
        oos.write(this.iTime, 0);
        oos.write(this.iZTStkNum, 1);
        oos.write(this.iZTStkNumFiltSTNew, 2);
        oos.endWrite();
    }
}
