/*
 * Response struct returning an array of HCQAnalyData under JCE tag 1, with tag 0 unused. The array
 * is optional on read and left out on write when it is null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * K线注册响应数据包
 */
public final class HRegKLineRsp extends JceStruct {
    /**
     * One-element prototype whose instance tells the stream the element type for tag 1.
     */
    static HCQAnalyData[] cache_vAnalyData = new HCQAnalyData[1];

    static {
        cache_vAnalyData[0] = new HCQAnalyData();
    }

    public HCQAnalyData[] vAnalyData = null;

    public HRegKLineRsp() {
    }

    public HRegKLineRsp(HCQAnalyData[] vAnalyData) {
        this.vAnalyData = vAnalyData;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.vAnalyData = (HCQAnalyData[]) _is.read(cache_vAnalyData, 1, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        if (this.vAnalyData != null) {
            _os.write(this.vAnalyData, 1);
        }
        _os.finishWrite();
    }
}
