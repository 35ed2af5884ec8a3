/*
 * Holds one trade date and three double trend strengths under tags 0 to 3. readFrom treats each
 * tag as optional, and writeTo always writes all four because the fields are primitives and cannot
 * be null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 趋势强度信息
 */
public final class FTrendStrengthDay extends JceStruct {

    //日
    public int iTradeDate = 0;

    //短期趋势强度
    public double dShortTerm = 0.0D;

    //波段趋势强度
    public double dWaveBand = 0.0D;

    //中期趋势强度
    public double dMidTerm = 0.0D;

    public FTrendStrengthDay() {
    }

    public FTrendStrengthDay(int iTradeDate, double dShortTerm, double dWaveBand, double dMidTerm) {
        this.iTradeDate = iTradeDate;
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
        this.iTradeDate = _is.read(this.iTradeDate, 0, false);
        this.dShortTerm = _is.read(this.dShortTerm, 1, false);
        this.dWaveBand = _is.read(this.dWaveBand, 2, false);
        this.dMidTerm = _is.read(this.dMidTerm, 3, false);
        // Stores the precision reported by the stream in the inherited field, so a later writeTo
        // applies the same setting to the doubles it writes.
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(this.iTradeDate, 0);
        _os.write(this.dShortTerm, 1);
        _os.write(this.dWaveBand, 2);
        _os.write(this.dMidTerm, 3);
        _os.endWrite();
    }
}
