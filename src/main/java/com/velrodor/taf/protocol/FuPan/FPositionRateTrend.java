/*
 * Pairs a series of int time values with a parallel series of FPositionRateCurrent entries, read
 * and written as tags 0 and 1. Both reads pass true where the sibling structs here pass false.
 * writeTo writes both arrays without a null guard, so both fields are expected to be present in
 * both directions.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputBuffer;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FPositionRateTrend extends JceStruct {
    public int[] vecTime = null;
    public FPositionRateCurrent[] vecData = null;

    public FPositionRateTrend() {
    }

    public FPositionRateTrend(int[] vecTime, FPositionRateCurrent[] vecData) {
        this.vecTime = vecTime;
        this.vecData = vecData;
    }

    @Override
    public void readFrom(JceInputBuffer _ib) {
        _ib.beginRead();
        // cache_vecTime and cache_vecData give read a sample element type for each array.
        this.vecTime = _ib.read(cache_vecTime, 0, true);
        this.vecData = (FPositionRateCurrent[]) _ib.read(cache_vecData, 1, true);
        this._jce_double_precision_ = _ib.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.write(this.vecTime, 0);
        _os.write(this.vecData, 1);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    /**
     * One-element templates filled in the static block below. They are built once at class load
     * and shared by every instance.
     */
    static int[] cache_vecTime = new int[1];
    static FPositionRateCurrent[] cache_vecData = new FPositionRateCurrent[1];

    static {
        cache_vecTime[0] = 0;
        cache_vecData[0] = new FPositionRateCurrent();
    }
}
