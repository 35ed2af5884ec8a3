/*
 * Carries an int array (tag 0) and an array of FZTProfitCurrent records (tag 1) through the tagged
 * JCE stream; FZTDTTrend uses the same layout with a different record type. readFrom fills both
 * arrays in tag order, and writeTo omits any array that is null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FZTProfitTrend extends JceStruct {
    public int[] vecTime = null;
    public FZTProfitCurrent[] vecData = null;
    /**
     * One-element templates; the element that the static block puts in cache_vecData makes
     * ois.read build FZTProfitCurrent objects for tag 1.
     */
    static int[] cache_vecTime = new int[1];
    static FZTProfitCurrent[] cache_vecData = new FZTProfitCurrent[1];

    public FZTProfitTrend() {
    }

    public FZTProfitTrend(int[] vecTime, FZTProfitCurrent[] vecData) {
        this.vecTime = vecTime;
        this.vecData = vecData;
    }

    @Override
    public void display(StringBuilder sb, int l) {
    }

    @Override
    public void readFrom(JceInputStream ois) {
        ois.beginRead();
        this.vecTime = ois.read(cache_vecTime, 0, false);
        this.vecData = (FZTProfitCurrent[]) ois.read(cache_vecData, 1, false);
        this._jce_double_precision_ = ois.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream oos) {
        oos.setDoublePrecision(this._jce_double_precision_);
        if (this.vecTime != null) {
            oos.write(this.vecTime, 0);
        }
        if (this.vecData != null) {
            oos.write(this.vecData, 1);
        }
        oos.endWrite();
    }

    static {
        cache_vecTime[0] = 0;
        cache_vecData[0] = new FZTProfitCurrent();
    }
}
