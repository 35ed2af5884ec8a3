/*
 * Carries the storm-eye response: a per-stock count array under number 0 and a per-board influence
 * array under number 1. writeTo skips either array when it is null. readFrom reads both arrays,
 * using one-element static sample arrays.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FBlkStormEyeIdxRsp extends JceStruct {
    /**
     * 每只个股热搜暴风眼数
     */
    public FStromEyeNumIdx[] vecStormNum = null;
    /**
     * 板块热搜暴风眼合力影响力
     */
    public FBlkStormEyeLvIdx[] vecStormLv = null;

    public FBlkStormEyeIdxRsp() {
    }

    public FBlkStormEyeIdxRsp(FStromEyeNumIdx[] vecStormNum, FBlkStormEyeLvIdx[] vecStormLv) {
        this.vecStormNum = vecStormNum;
        this.vecStormLv = vecStormLv;
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    static FStromEyeNumIdx[] cache_vecStormNum = new FStromEyeNumIdx[1];

    static {
        cache_vecStormNum[0] = new FStromEyeNumIdx();
    }

    /**
     * Built in its own static block, unlike the number-0 sample. Class initialisation runs both
     * blocks in order, so both samples exist before any read.
     */
    static FBlkStormEyeLvIdx[] cache_vecStormLv;

    static {
        cache_vecStormLv = new FBlkStormEyeLvIdx[1];
        cache_vecStormLv[0] = new FBlkStormEyeLvIdx();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        this.vecStormNum = _is.read(cache_vecStormNum, 0, false);
        this.vecStormLv = _is.read(cache_vecStormLv, 1, false);
        this._jce_double_precision_ = _is.endRead();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginWrite(this._jce_double_precision_);
        if (null != this.vecStormNum) {
            _os.write(this.vecStormNum, 0);
        }

        if (null != this.vecStormLv) {
            _os.write(this.vecStormLv, 1);
        }

        _os.endWrite();
    }
}
