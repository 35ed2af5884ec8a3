/*
 * Wraps a count and an optional array of OneDynamicData under tags 0 and 1. Both are optional on
 * read, and the array is written only when it is not null.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class DynamicData extends JceStruct {
    static OneDynamicData[] cache_vDynamicData;

    static {
        cache_vDynamicData = new OneDynamicData[1];
        cache_vDynamicData[0] = new OneDynamicData();
    }

    /**
     * dataCount is stored separately from vDynamicData; nothing in this class sets it from the
     * array length or checks it against that length.
     */
    public int dataCount = 0;
    public OneDynamicData[] vDynamicData = null;

    public DynamicData() {
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        this.dataCount = input.read(this.dataCount, 0, false);
        this.vDynamicData = (OneDynamicData[]) input.read(cache_vDynamicData, 1, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.dataCount, 0);
        // A null array leaves tag 1 out while the count at tag 0 is still written, so a reader can
        // receive a count with no array.
        if (this.vDynamicData != null) {
            output.write(this.vDynamicData, 1);
        }

        output.finishWrite();
    }

    public DynamicData(int dataCount, OneDynamicData[] vDynamicData) {
        this.dataCount = 0;
        this.vDynamicData = null;
        this.dataCount = dataCount;
        this.vDynamicData = vDynamicData;
    }
}
