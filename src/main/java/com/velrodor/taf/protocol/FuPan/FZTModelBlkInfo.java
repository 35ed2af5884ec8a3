/*
 * Groups a StockInfo block record (tag 0), an array of FSimpleZTStockInfo entries (tag 1) and an
 * int iHot (tag 2) for the tagged JCE stream. FZTModelInfo nests one of these at its tag 1, so
 * changing a tag here also changes the wire layout of that message.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FZTModelBlkInfo extends JceStruct {
    public StockInfo blk = null;
    public FSimpleZTStockInfo[] vecStock = null;
    public int iHot;
    /**
     * These templates tell ois.read which types to decode: cache_blk serves tag 0, and the element
     * that the static block places in cache_vecStock serves each tag 1 entry.
     */
    static StockInfo cache_blk = new StockInfo();
    static FSimpleZTStockInfo[] cache_vecStock = new FSimpleZTStockInfo[1];

    public FZTModelBlkInfo() {
        this.iHot = 0;
    }

    public FZTModelBlkInfo(StockInfo blk, FSimpleZTStockInfo[] vecStock, int iHot) {
        this.iHot = 0;
        this.blk = blk;
        this.vecStock = vecStock;
        this.iHot = iHot;
    }

    @Override
    public void display(StringBuilder sb, int l) {
    }

    @Override
    public void readFrom(JceInputStream ois) {
        ois.beginRead();
        this.blk = (StockInfo) ois.read(cache_blk, 0, false);
        this.vecStock = (FSimpleZTStockInfo[]) ois.read(cache_vecStock, 1, false);
        this.iHot = ois.read(this.iHot, 2, false);
        this._jce_double_precision_ = ois.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream oos) {
        oos.setDoublePrecision(this._jce_double_precision_);
        if (this.blk != null) {
            oos.write(this.blk, 0);
        }
        if (this.vecStock != null) {
            oos.write(this.vecStock, 1);
        }
        oos.write(this.iHot, 2);
        oos.endWrite();
    }

    static {
        cache_vecStock[0] = new FSimpleZTStockInfo();
    }
}
