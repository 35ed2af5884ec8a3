/*
 * Holds three doubles, dShortTerm, dWaveBand and dMidTerm, written as tags 0, 1 and 2.
 * FTrendStrength nests three of these records.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FTrendStrengthIndexInfo extends JceStruct {

    public double dShortTerm = 0;
    public double dWaveBand = 0;
    public double dMidTerm = 0;

    public FTrendStrengthIndexInfo() {
    }

    public FTrendStrengthIndexInfo(double dShortTerm, double dWaveBand, double dMidTerm) {
        this.dShortTerm = dShortTerm;
        this.dWaveBand = dWaveBand;
        this.dMidTerm = dMidTerm;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.dShortTerm = _is.read(this.dShortTerm, 0, false);
        this.dWaveBand = _is.read(this.dWaveBand, 1, false);
        this.dMidTerm = _is.read(this.dMidTerm, 2, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        // The precision saved by readFrom is set on the buffer before the three doubles are
        // written, so all three go out under one setting.
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(this.dShortTerm, 0);
        _os.write(this.dWaveBand, 1);
        _os.write(this.dMidTerm, 2);
        _os.endWrite();
    }

}
