/*
 * Wraps a single StockInfo under tag 0 and serializes it with the tagged stream. The struct has no
 * other field.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FSubDragonHeadBlkInfo extends JceStruct {
    static StockInfo cache_blk = new StockInfo();

    public StockInfo blk = null;

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // The shared cache_blk prototype tells read to decode tag 0 as StockInfo.
        this.blk = (StockInfo) jceInputStream.read(cache_blk, 0, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.beginWrite(this._jce_double_precision_);
        // A null blk yields a struct with no tags at all between beginWrite and endWrite.
        if (null != this.blk) {
            jceOutputStream.write(this.blk, 0);
        }
        jceOutputStream.endWrite();
    }

    public FSubDragonHeadBlkInfo() {

    }

    public FSubDragonHeadBlkInfo(StockInfo blk) {
        this.blk = blk;
    }

}
