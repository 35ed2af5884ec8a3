/*
 * Holds three double trend strengths under tags 0 to 2. These are the same three values
 * FTrendStrengthDay carries, but without a date and with each tag one lower. FTrendStrength nests
 * three of these, and both methods here use the same tag numbers.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 趋势强度info
 */
public final class FTrendStrengthIndexInfo extends JceStruct {

    //短期趋势强度
    public double dShortTerm = 0.0D;

    //波段趋势强度
    public double dWaveBand = 0.0D;

    //中期趋势强度
    public double dMidTerm = 0.0D;

    public FTrendStrengthIndexInfo() {
    }

    public FTrendStrengthIndexInfo(double dShortTerm, double dWaveBand, double dMidTerm) {
        this.dShortTerm = dShortTerm;
        this.dWaveBand = dWaveBand;
        this.dMidTerm = dMidTerm;
    }


    @Override
    public void display(StringBuilder _os, int _level) {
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
        // Applied before any write, so the doubles are encoded with the precision last read into
        // this object, or with whatever the inherited field held if readFrom never ran.
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(this.dShortTerm, 0);
        _os.write(this.dWaveBand, 1);
        _os.write(this.dMidTerm, 2);
        _os.endWrite();
    }
}
