/*
 * Time series pairing an int array at tag 0 with an array of FOpenBoardCurrent at tag 1. Unlike
 * FMarketVolTrend, both reads are optional and null arrays are skipped on write. Nothing in this
 * code ties the two array lengths together.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FOpenBoardTrend extends JceStruct {

    public int[] vecTime = null;
    public FOpenBoardCurrent[] vecData = null;

    static int[] vecTimeCache;

    /**
     * One-element template whose FOpenBoardCurrent instance tells the stream which struct to build
     * for each element. It is static and shared by all instances.
     */
    static FOpenBoardCurrent[] vecDataCache;
    static {
        vecTimeCache = new int[1];
        vecTimeCache[0] = 0;
    }

    static {
        vecDataCache = new FOpenBoardCurrent[1];
        vecDataCache[0] = new FOpenBoardCurrent();
    }

    @Override
    public void display(StringBuilder sb, int level) {

    }

    public FOpenBoardTrend() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.vecTime = jceInputStream.read(vecTimeCache, 0, false);
        // The cast matches the array type of the template passed in.
        this.vecData = (FOpenBoardCurrent[]) jceInputStream.read(vecDataCache, 1, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        // Each array is omitted independently when null, so a receiver can get times without data
        // or data without times.
        if (this.vecTime != null) {
            jceBuffer.write(this.vecTime, 0);
        }
        if (this.vecData != null) {
            jceBuffer.write(this.vecData, 1);
        }
        jceBuffer.endWrite();
    }

    public FOpenBoardTrend(int[] vecTime, FOpenBoardCurrent[] vecData) {
        this.vecTime = vecTime;
        this.vecData = vecData;
    }
}
