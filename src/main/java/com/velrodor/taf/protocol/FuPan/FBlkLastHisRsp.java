/*
 * Response message wrapping one array of FStockLastHisData at tag 0. readFrom reads it with a
 * one-element prototype array and writeTo writes it only when non-null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * Requesting historical data for the most recent plate responses
 */
public final class FBlkLastHisRsp extends JceStruct {
    /**
     * Filled in the static block with one default FStockLastHisData, which is passed to the stream
     * as the sample of the element type.
     */
    static FStockLastHisData[] vecDataCache;

    /**
     * Historical data list
     */
    public FStockLastHisData[] vecData = null;

    public FBlkLastHisRsp() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();

        this.vecData = ((FStockLastHisData[]) inputStream.read(vecDataCache, 0, false));

        this._jce_double_precision_ = inputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer bb) {
        bb.setDoublePrecision(this._jce_double_precision_);
        // A null list means tag 0 is not written at all.
        if (this.vecData != null) {
            bb.write(this.vecData, 0);
        }
        bb.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    public FBlkLastHisRsp(FStockLastHisData[] vecData) {
        this.vecData = vecData;
    }

    static {
        vecDataCache = new FStockLastHisData[1];
        vecDataCache[0] = new FStockLastHisData();
    }
}
