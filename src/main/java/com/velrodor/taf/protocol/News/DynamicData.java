/*
 * Wraps a count and an array of OneDynamicData records from the NewsRecom package, both optional
 * on read (tags 0 and 1). writeTo always writes dataCount, and writes the array only when it is
 * non-null.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.protocol.NewsRecom.OneDynamicData;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 动态数据
 */
public final class DynamicData extends JceStruct {

    /**
     * Kept separately from the array. Neither readFrom, writeTo nor the constructor checks it
     * against vDynamicData.length, so the two values can differ.
     */
    public int dataCount = 0;
    public OneDynamicData[] vDynamicData = null;

    /**
     * One-element prototype used by read to decode tag 1 as OneDynamicData[].
     */
    static OneDynamicData[] cache_vDynamicData;

    static {
        cache_vDynamicData = new OneDynamicData[1];
        cache_vDynamicData[0] = new OneDynamicData();
    }

    public DynamicData() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();

        this.dataCount = jceInputStream.read(this.dataCount, 0, false);
        this.vDynamicData = (OneDynamicData[]) jceInputStream.read(cache_vDynamicData, 1, false);

        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);

        jceBuffer.write(this.dataCount, 0);

        if (this.vDynamicData != null) {
            jceBuffer.write(this.vDynamicData, 1);
        }

        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    public DynamicData(int dataCount, OneDynamicData[] vDynamicData) {
        this.dataCount = dataCount;
        this.vDynamicData = vDynamicData;
    }
}
