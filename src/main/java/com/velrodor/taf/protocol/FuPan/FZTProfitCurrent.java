/*
 * Carries four double values under tags 0 to 3 through the tagged JCE stream, with no nested
 * structs or arrays. Each field is written unconditionally. readFrom passes each field's current
 * value as its default, so on a freshly constructed object a tag missing from the stream leaves
 * that field at 0.0.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FZTProfitCurrent extends JceStruct {
    public double dOneBProfit;
    public double dChgBProfit;
    public double dSHProfit;
    public double dZTProfit;

    public FZTProfitCurrent() {
        this.dOneBProfit = 0.0d;
        this.dChgBProfit = 0.0d;
        this.dSHProfit = 0.0d;
        this.dZTProfit = 0.0d;
    }

    public FZTProfitCurrent(double dOneBProfit, double dChgBProfit, double dSHProfit, double dZTProfit) {
        this.dOneBProfit = 0.0d;
        this.dChgBProfit = 0.0d;
        this.dSHProfit = 0.0d;
        this.dZTProfit = 0.0d;
        this.dOneBProfit = dOneBProfit;
        this.dChgBProfit = dChgBProfit;
        this.dSHProfit = dSHProfit;
        this.dZTProfit = dZTProfit;
    }

    @Override
    public void display(StringBuilder sb, int l) {
    }

    @Override
    public void readFrom(JceInputStream ois) {
        ois.beginRead();
        this.dOneBProfit = ois.read(this.dOneBProfit, 0, false);
        this.dChgBProfit = ois.read(this.dChgBProfit, 1, false);
        this.dSHProfit = ois.read(this.dSHProfit, 2, false);
        this.dZTProfit = ois.read(this.dZTProfit, 3, false);
        this._jce_double_precision_ = ois.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream oos) {
        // Reapplies the _jce_double_precision_ value that readFrom took from its input stream, so
        // a decoded object is written back with the same setting.
        oos.setDoublePrecision(this._jce_double_precision_);
        oos.write(this.dOneBProfit, 0);
        oos.write(this.dChgBProfit, 1);
        oos.write(this.dSHProfit, 2);
        oos.write(this.dZTProfit, 3);
        oos.endWrite();
    }
}
