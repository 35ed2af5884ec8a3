/*
 * Encodes the int nDate at tag 0 together with an array of FMDaySubNewStockInfo records at tag 1,
 * and decodes both by the same tags. The static sample array is shared by all instances and tells
 * readArray what element type to build.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FMDaySubNewStock extends JceStruct {
    /**
     * Filled with one sample element in the static block, which readArray needs in order to build
     * the right element type.
     */
    static FMDaySubNewStockInfo[] cache_vecStock = new FMDaySubNewStockInfo[1];

    public int nDate = 0;
    public FMDaySubNewStockInfo[] vecStock = null;

    static {
        cache_vecStock[0] = new FMDaySubNewStockInfo();
    }

    public FMDaySubNewStock() {
    }

    public FMDaySubNewStock(int nDate, FMDaySubNewStockInfo[] vecStock) {
        this.nDate = nDate;
        this.vecStock = vecStock;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.writeInt(this.nDate, 0);
        // A null vecStock is skipped, so only tag 0 is written.
        if (this.vecStock != null) {
            jceBuffer.writeArray(this.vecStock, 1);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.nDate = jceInputStream.readInt(this.nDate, 0, false);
        // Read with tag 1 to match writeTo; if the array was null when written, the tag is absent
        // and the read is optional.
        this.vecStock = (FMDaySubNewStockInfo[]) jceInputStream.readArray(cache_vecStock, 1, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
