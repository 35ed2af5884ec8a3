/*
 * Wraps a list of HTickData under tag 1. This is the same element type as HTickSnapRsp but on a
 * different tag, so the two are not interchangeable on the wire. writeTo skips the array when it
 * is null, and readFrom decodes it with cache_vecData as the element template.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 描述一段时间内的成交
 */
public final class HTickSnapValue extends JceStruct {
    public HTickData[] vecData = null;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // Reads tag 1 only; an array sent under tag 0 would not be picked up here.
        this.vecData = (HTickData[]) jceInputStream.read(cache_vecData, 1, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.vecData != null) {
            jceBuffer.write(this.vecData, 1);
        }
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    static HTickData[] cache_vecData = new HTickData[1];

    static {
        cache_vecData[0] = new HTickData();
    }

    public HTickSnapValue() {
    }

    public HTickSnapValue(HTickData[] vecData) {
        this.vecData = vecData;
    }
}
