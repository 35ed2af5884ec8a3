/*
 * Bundles an integer date (tag 0) with an array of FStockZTReasonInfo records (tag 1) for the
 * tagged stream format. Each array element is an FStockZTReasonInfo struct with its own tag
 * layout.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FStockZTReasonReq extends JceStruct {
    static FStockZTReasonInfo[] cache_vecStock;

    static {
        // The one prototype element tells read what type to build for each array entry.
        cache_vecStock = new FStockZTReasonInfo[1];
        cache_vecStock[0] = new FStockZTReasonInfo();
    }

    public int iDate = 0;
    public FStockZTReasonInfo[] vecStock = null;

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.iDate = jceInputStream.read(this.iDate, 0, false);
        this.vecStock = (FStockZTReasonInfo[]) jceInputStream.read(cache_vecStock, 1, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.beginWrite(this._jce_double_precision_);
        jceOutputStream.write(this.iDate, 0);
        // A null vecStock omits tag 1, while iDate is always written.
        if (null != this.vecStock) {
            jceOutputStream.write(this.vecStock, 1);
        }
        jceOutputStream.endWrite();
    }

    public FStockZTReasonReq() {

    }

    public FStockZTReasonReq(int iDate, FStockZTReasonInfo[] vecStock) {
        this.iDate = iDate;
        this.vecStock = vecStock;
    }

}
