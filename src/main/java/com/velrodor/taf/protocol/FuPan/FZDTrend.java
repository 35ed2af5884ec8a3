/*
 * Carries an up/down count trend as two arrays, an int array of timestamps at tag 0 and an
 * FZDCurrent array at tag 1. Both are read as optional, and writeTo skips whichever is null. The
 * code itself does not tie the two arrays' lengths together.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 涨跌家数走势数据
 */
public final class FZDTrend extends JceStruct {
    
    /**
     * 时间戳
     */
    public int[] vecTime = null;
    
    /**
     * 涨跌家数走势数据
     */
    public FZDCurrent[] vecData = null;

    public FZDTrend() {
    }

    public FZDTrend(int[] vecTime, FZDCurrent[] vecData) {
        this.vecTime = vecTime;
        this.vecData = vecData;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginStruct();
        // cache_vecTime's single 0 only tells the stream to decode an int array.
        this.vecTime = _is.read(cache_vecTime, 0, false);
        this.vecData = (FZDCurrent[]) _is.read(cache_vecData, 1, false);
        _jce_double_precision_ = _is.endStruct();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginStruct(_jce_double_precision_);
        if (null != vecTime) {
            _os.write(vecTime, 0);
        }
        if (null != vecData) {
            _os.write(vecData, 1);
        }
        _os.endStruct();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    /**
     * Static one-element templates shared by every instance; readFrom reads them but never stores
     * them in a field.
     */
    static int[] cache_vecTime = new int[]{0};
    static FZDCurrent[] cache_vecData = new FZDCurrent[]{new FZDCurrent()};
}
