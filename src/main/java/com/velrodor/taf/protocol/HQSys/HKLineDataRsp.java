/*
 * Carries line-data results as an array of HAnalyData under tag 1, which readFrom treats as
 * optional and writeTo leaves out when the array is null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HKLineDataRsp extends JceStruct {
    public HAnalyData[] vAnalyData = null;

    public HKLineDataRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // The one-element template from the static block tells the stream which struct type to
        // build for each array entry.
        this.vAnalyData = (HAnalyData[]) jceInputStream.read(cache_vAnalyData, 1, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (this.vAnalyData != null) {
            jceBuffer.write(this.vAnalyData, 1);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
    public HKLineDataRsp(HAnalyData[] vAnalyData) {
        this.vAnalyData = vAnalyData;
    }

    static HAnalyData[] cache_vAnalyData;

    static {
        // Built once when the class loads, before any readFrom can run, so the template is already
        // filled when decoding starts.
        cache_vAnalyData = new HAnalyData[1];
        HAnalyData data = new HAnalyData();
        HKLineDataRsp.cache_vAnalyData[0] = data;
    }
}
