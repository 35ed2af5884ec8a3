/*
 * Pairs a very active board record with the number of days, out of N, on which the combined force
 * was above 0. writeTo puts the board under number 0, skipping it when null, and always writes the
 * count under number 1. readFrom reads both by the same numbers.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FBlkUnuActDetailInfo extends JceStruct {
    /**
     * 非常活跃板块
     */
    public FBlkUnuActInfo blkUnuAct = null;
    /**
     * N日合力大于0的天数
     */
    public int iNDaysUnuActTime = 0;

    public FBlkUnuActDetailInfo() {
    }

    public FBlkUnuActDetailInfo(FBlkUnuActInfo blkUnuAct, int iNDaysUnuActTime) {
        this.blkUnuAct = blkUnuAct;
        this.iNDaysUnuActTime = iNDaysUnuActTime;
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    static FBlkUnuActInfo cache_blkUnuAct = new FBlkUnuActInfo();

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        this.blkUnuAct = (FBlkUnuActInfo)_is.read(cache_blkUnuAct, 0, false);
        // The day count is a plain int with no bounds check, so a negative value or one larger
        // than N passes through.
        this.iNDaysUnuActTime = _is.read(this.iNDaysUnuActTime, 1, false);
        this._jce_double_precision_ = _is.endRead();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginWrite(this._jce_double_precision_);
        if (null != this.blkUnuAct) {
            _os.write(this.blkUnuAct, 0);
        }

        _os.write(this.iNDaysUnuActTime, 1);
        _os.endWrite();
    }
}
