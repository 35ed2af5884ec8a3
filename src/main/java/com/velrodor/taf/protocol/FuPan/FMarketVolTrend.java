/*
 * Carries a time series as two parallel arrays, int times at tag 0 and FMarketVolCurrent values at
 * tag 1, encoded with the JCE stream classes. readFrom and writeTo use the same tags in the same
 * order, and both tags are read as required.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FMarketVolTrend extends JceStruct {

    public int[] vecTime = null;
    public FMarketVolCurrent[] vecData = null;

    /**
     * Static one-element arrays act as type templates for the array reads below and are shared by
     * all instances.
     */
    static int[] vecTimeCache;

    static FMarketVolCurrent[] vecDataCache;
    static {
        vecTimeCache = new int[1];
        vecTimeCache[0] = 0;
    }

    static {
        vecDataCache = new FMarketVolCurrent[1];
        vecDataCache[0] = new FMarketVolCurrent();
    }

    @Override
    public void display(StringBuilder sb, int level) {

    }

    public FMarketVolTrend() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Passing true marks the tag required, unlike the optional reads used by the other structs
        // here.
        this.vecTime = jceInputStream.read(vecTimeCache, 0, true);
        this.vecData = (FMarketVolCurrent[]) jceInputStream.read(vecDataCache, 1, true);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        // Precision is set before any field is written and endWrite comes last. Both arrays are
        // written without null checks, so they must be set before calling this.
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.vecTime, 0);
        jceBuffer.write(this.vecData, 1);
        jceBuffer.endWrite();
    }

    public FMarketVolTrend(int[] vecTime, FMarketVolCurrent[] vecData) {
        this.vecTime = vecTime;
        this.vecData = vecData;
    }
}
