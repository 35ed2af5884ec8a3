/*
 * Carries two turnover amounts as doubles under tags 0 and 1; both are read as required and always
 * written.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class FMarketVolCurrent extends JceStruct {

    /**
     * 上证成交额
     */
    public double dSHAmount = 0;
    /**
     * 深证成交额
     */
    public double dSZAmount = 0;

    public FMarketVolCurrent() {
    }

    @Override
    public void readFrom(JceInputStream ios) {
        ios.startRead();
        // The true flag marks both tags as required, so a message lacking either is an error for
        // the stream rather than falling back to the current value, as the optional reads
        // elsewhere in this package do.
        dSHAmount = ios.read(dSHAmount, 0, true);
        dSZAmount = ios.read(dSZAmount, 1, true);
        _jce_double_precision_ = ios.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        os.write(dSHAmount, 0);
        os.write(dSZAmount, 1);
        os.endWrite();
    }

    public FMarketVolCurrent(double dSHAmount, double dSZAmount) {
        this.dSHAmount = dSHAmount;
        this.dSZAmount = dSZAmount;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
