/*
 * Groups one FBlockSimpleInfo at tag 0 with a StockInfo array at tag 1 and encodes both through
 * JCE. Either field may be null, and it is then left out of the encoded form.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FBlcokStkSimpData extends JceStruct {

    /**
     * Separate static samples back the two tags: a single FBlockSimpleInfo for the object at tag 0
     * and a one-element StockInfo array for tag 1.
     */
    static FBlockSimpleInfo cache_blk = new FBlockSimpleInfo();

    static StockInfo[] cache_vecStk = new StockInfo[1];
    static {
        cache_vecStk[0] = new StockInfo();
    }

    /**
     * 板块的基础数据
     */
    public FBlockSimpleInfo blk = null;

    /**
     * 个股的基础数据[StockInfo]
     */
    public StockInfo[] vecStk = null;

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.blk = (FBlockSimpleInfo) _is.read(cache_blk, 0, false);
        this.vecStk = (StockInfo[]) _is.read(cache_vecStk, 1, false);
        _jce_double_precision_=_is.endRead();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.startWrite(_jce_double_precision_);
        if (this.blk != null) {
            _os.write(this.blk, 0);
        }
        if (this.vecStk != null) {
            _os.write(this.vecStk, 1);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public FBlcokStkSimpData() {
    }

    /**
     * Both references are stored as given; neither the block info nor the array is copied or
     * checked for null.
     */
    public FBlcokStkSimpData(FBlockSimpleInfo blk, StockInfo[] vecStk) {
        this.blk = blk;
        this.vecStk = vecStk;
    }
}
