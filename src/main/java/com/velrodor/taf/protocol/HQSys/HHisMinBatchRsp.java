/*
 * A response with three Integer-keyed maps: Double values at tag 1, arrays of HRTMinData at tag 2,
 * and Integer values at tag 3. Each map is read with the flag false and omitted on write when
 * null, and tag 0 is unused. The maps are independent fields, so nothing in this class keeps their
 * key sets in step.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class HHisMinBatchRsp extends JceStruct {
    /**
     * cache_mClose is created at its declaration, while the other two samples are created inside
     * the static block. All three receive a single key-0 entry there, before any readFrom can run.
     */
    static Map<Integer, Double> cache_mClose = new HashMap();
    static Map<Integer, HRTMinData[]> cache_mMinData;
    static Map<Integer, Integer> cache_mDateExt;
    public Map<Integer, Double> mClose = null;
    public Map<Integer, HRTMinData[]> mMinData = null;
    public Map<Integer, Integer> mDateExt = null;

    static {
        // One boxed zero serves as the sample key for all three maps. It is also the sample value
        // stored in cache_mDateExt.
        Integer zero = Integer.valueOf(0);
        cache_mClose.put(zero, Double.valueOf(0.0d));
        cache_mMinData = new HashMap();
        HRTMinData[] minData = {new HRTMinData()};
        cache_mMinData.put(zero, minData);
        cache_mDateExt = new HashMap();
        cache_mDateExt.put(zero, zero);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.mClose = (Map) jceInputStream.read((Object) cache_mClose, 1, false);
        this.mMinData = (Map) jceInputStream.read((Object) cache_mMinData, 2, false);
        this.mDateExt = (Map) jceInputStream.read((Object) cache_mDateExt, 3, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.mClose != null) {
            jceBuffer.write(this.mClose, 1);
        }
        if (this.mMinData != null) {
            jceBuffer.write(this.mMinData, 2);
        }
        if (this.mDateExt != null) {
            jceBuffer.write(this.mDateExt, 3);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public HHisMinBatchRsp() {
    }

    public HHisMinBatchRsp(Map<Integer, Double> mClose, Map<Integer, HRTMinData[]> mMinData, Map<Integer, Integer> mDateExt) {
        this.mClose = mClose;
        this.mMinData = mMinData;
        this.mDateExt = mDateExt;
    }
}
