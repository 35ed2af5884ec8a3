/*
 * Carries an array of FSimpleZTStockInfo entries (tag 0) and a long lRefreshTime (tag 1) through
 * the tagged JCE stream. writeTo omits the array when it is null but writes lRefreshTime even when
 * it is 0.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FZTTrendStockRsp extends JceStruct {
    public FSimpleZTStockInfo[] vecStock = null;
    public long lRefreshTime = 0;
    /**
     * Shared by every instance of the class, this template holds one element, set in the static
     * block, which makes ois.read decode tag 0 entries as FSimpleZTStockInfo.
     */
    static FSimpleZTStockInfo[] cache_vecStock = new FSimpleZTStockInfo[1];

    public FZTTrendStockRsp() {
    }

    public FZTTrendStockRsp(FSimpleZTStockInfo[] vecStock, long lRefreshTime) {
        this.vecStock = vecStock;
        this.lRefreshTime = lRefreshTime;
    }

    @Override
    public void display(StringBuilder sb, int l) {
    }

    @Override
    public void readFrom(JceInputStream ois) {
        ois.beginRead();
        this.vecStock = (FSimpleZTStockInfo[]) ois.read(cache_vecStock, 0, false);
        this.lRefreshTime = ois.read(this.lRefreshTime, 1, false);
        this._jce_double_precision_ = ois.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream oos) {
        oos.setDoublePrecision(this._jce_double_precision_);
        if (this.vecStock != null) {
            oos.write(this.vecStock, 0);
        }
        oos.write(this.lRefreshTime, 1);
        oos.endWrite();
    }

    static {
        cache_vecStock[0] = new FSimpleZTStockInfo();
    }
}
