/*
 * Pairs one board with its influence values: the FBlockSimpleInfo under number 0 and an
 * FStormEyeLv array under number 1. By the field comment, the values apply to the listed stocks
 * when there are any, and otherwise to the whole board; this code only carries the array. writeTo
 * leaves out null fields.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 单个板块及对应个股的合力影响力
 */
public final class FBlkStormEyeLvIdx extends JceStruct {
    /**
     * 板块
     */
    public FBlockSimpleInfo blk = null;
    /**
     * 当个股数量大于0，则合力影响力对于这些个股的合力影响力，否则对板块整体的合力影响力
     */
    public FStormEyeLv[] vecLv = null;

    public FBlkStormEyeLvIdx() {
    }

    public FBlkStormEyeLvIdx(FBlockSimpleInfo blk, FStormEyeLv[] vecLv) {
        this.blk = blk;
        this.vecLv = vecLv;
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    static FBlockSimpleInfo cache_blk = new FBlockSimpleInfo();
    static FStormEyeLv[] cache_vecLv = new FStormEyeLv[1];

    static {
        cache_vecLv[0] = new FStormEyeLv();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // Passes the static FBlockSimpleInfo sample for field 0 and casts the result back to that
        // type.
        this.blk = (FBlockSimpleInfo)_is.read(cache_blk, 0, false);
        this.vecLv = _is.read(cache_vecLv, 1, false);
        this._jce_double_precision_ = _is.endRead();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginWrite(this._jce_double_precision_);
        if (null != this.blk) {
            _os.write(this.blk, 0);
        }

        if (null != this.vecLv) {
            _os.write(this.vecLv, 1);
        }

        _os.endWrite();
    }
}
