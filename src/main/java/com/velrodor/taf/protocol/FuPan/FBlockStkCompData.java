/*
 * Pairs one block descriptor with an array of its constituent stock records, decoded from tags 0
 * and 1 and written back under the same tags when non-null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 板块成分股
 */
public final class FBlockStkCompData extends JceStruct {
    static FBlockSimpleInfo cache_blk = new FBlockSimpleInfo();
    /**
     * A one-element array whose slot is filled with an FBlockStockInfo in the static block, so
     * readArray has a component instance to decode elements by.
     */
    static FBlockStockInfo[] cache_vecStk = new FBlockStockInfo[1];

    static {
        cache_vecStk[0] = new FBlockStockInfo();
    }

    /*板块*/
    public FBlockSimpleInfo blk = null;
    /*板块成分股*/
    public FBlockStockInfo[] vecStk = null;

    public FBlockStkCompData() {

    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        blk = (FBlockSimpleInfo) _is.readStruct(cache_blk, 0, false);
        vecStk = (FBlockStockInfo[]) _is.readArray(cache_vecStk, 1, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (blk != null) {
            _os.writeStruct(blk, 0);
        }

        // A null array leaves tag 1 out; a zero-length array is still passed to writeArray.
        if (vecStk != null) {
            _os.writeArray(vecStk, 1);
        }
        _os.finishWrite();
    }

    public FBlockStkCompData(FBlockSimpleInfo blk, FBlockStockInfo[] vecStk) {
        this.blk = blk;
        this.vecStk = vecStk;
    }
}
