/*
 * Pairs an int array of times (tag 0) with an array of FZDFenBuCurrent distributions (tag 1) as
 * one JCE struct. readFrom decodes both through static one-element templates, and writeTo skips a
 * null field by omitting its tag.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FZDFenBuTrend extends JceStruct {

    // 时间
    public int[] vecTime = null;

    public FZDFenBuCurrent[] vecData = null;

    public FZDFenBuTrend() {
    }

    public FZDFenBuTrend(int[] vecTime, FZDFenBuCurrent[] vecData) {
        this.vecTime = vecTime;
        this.vecData = vecData;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        vecTime = _is.read(cacheVecTime, 0, false);
        // The decoded array is cast to FZDFenBuCurrent[]. This matches only because the
        // cacheVecData template holds that element type.
        vecData = (FZDFenBuCurrent[]) _is.read(cacheVecData, 1, false);
        _jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _buf) {
        _buf.write(_jce_double_precision_);
        // A null array is not written, so the receiver sees the tag as absent.
        if(vecTime != null) {
            _buf.write(vecTime, 0);
        }
        if(vecData != null) {
            _buf.write(vecData, 1);
        }
        _buf.flush();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    /**
     * These templates are shared across all instances and serve only as type samples for decoding.
     */
    static int[] cacheVecTime;
    static FZDFenBuCurrent[] cacheVecData;

    static {
        cacheVecTime = new int[1];
        cacheVecTime[0] = 0;
        cacheVecData = new FZDFenBuCurrent[1];
        cacheVecData[0] = new FZDFenBuCurrent();
    }
}
