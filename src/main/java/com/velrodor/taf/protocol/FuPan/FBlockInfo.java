/*
 * Pairs a block descriptor with two doubles, a heat value and a change ratio, encoded under tags 0
 * to 2.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 板块
 */
public final class FBlockInfo extends JceStruct {
    static FBlockSimpleInfo cache_block = new FBlockSimpleInfo();

    /*板块*/
    public FBlockSimpleInfo block = null;
    /*热度*/
    public double dHot = 0.0d;
    /*涨幅*/
    public double dChgRatio = 0.0d;

    public FBlockInfo() {

    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        // Tag 0 is decoded with the shared cache_block instance as the template for the
        // FBlockSimpleInfo type.
        block = (FBlockSimpleInfo) _is.readStruct(cache_block, 0, false);
        dHot = _is.readDouble(dHot, 1, false);
        dChgRatio = _is.readDouble(dChgRatio, 2, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (block != null) {
            _os.writeStruct(block, 0);
        }
        // The doubles are primitives and are always written, even when zero; only the block struct
        // is omitted when null.
        _os.writeDouble(dHot, 1);
        _os.writeDouble(dChgRatio, 2);
        _os.finishWrite();
    }

    public FBlockInfo(FBlockSimpleInfo block, double dHot, double dChgRatio) {
        this.block = block;
        this.dHot = dHot;
        this.dChgRatio = dChgRatio;
    }
}
