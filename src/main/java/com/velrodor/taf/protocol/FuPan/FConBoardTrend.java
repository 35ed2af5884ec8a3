/*
 * Same layout as FChgProfitTrend but with FConBoardCurrent elements: int times at tag 0 and
 * counter pairs at tag 1. Each array is null-checked before writing. When the sender leaves an
 * array null, that tag is absent on the wire.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

/**
 * 连板效应当前走势
 */
public final class FConBoardTrend extends JceStruct {
    static int[] cache_vecTime = new int[1];
    static FConBoardCurrent[] cache_vecData;

    public int[] vecTime = null;
    public FConBoardCurrent[] vecData = null;

    static {
        cache_vecTime[0] = 0;
        // The element template is a default FConBoardCurrent, which only tells read what to
        // construct for tag 1.
        cache_vecData = new FConBoardCurrent[1];
        cache_vecData[0] = new FConBoardCurrent();
    }

    public FConBoardTrend() {

    }

    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt) {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.vecTime = jceInputStream.read(cache_vecTime, 0, false);
        this.vecData = (FConBoardCurrent[]) jceInputStream.read(cache_vecData, 1, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.startWrite(_jce_double_precision_);
        if (this.vecTime != null) {
            jceOutputStream.write(this.vecTime, 0);
        }
        if (this.vecData != null) {
            jceOutputStream.write(this.vecData, 1);
        }
        jceOutputStream.endWrite();
    }

    /**
     * Stores both references unchanged; the two arrays are not checked against each other.
     */
    public FConBoardTrend(int[] vecTime, FConBoardCurrent[] vecData) {
        this.vecTime = vecTime;
        this.vecData = vecData;
    }
}
