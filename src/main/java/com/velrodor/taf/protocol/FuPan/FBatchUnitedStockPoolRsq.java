/*
 * Carries an array of FUnitedPoolStock together with a refresh time and a trading date under tags
 * 0, 1 and 2. The last two fields share names and types with those in FBatchUnitedStockPoolReq but
 * sit at lower tags, since no header precedes them.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FBatchUnitedStockPoolRsq extends JceStruct {

    /**
     * Shared one-element FUnitedPoolStock sample handed to read for tag 0.
     */
    static FUnitedPoolStock[] cache_vecStkPool = new FUnitedPoolStock[1];
    static {
        cache_vecStkPool[0] = new FUnitedPoolStock();
    }

    /**
     * 个股池，FUnitedPoolStock
     */
    public FUnitedPoolStock vecStkPool[] = null;

    /**
     * 刷新时间
     */
    public long lRefreshTime = 0L;

    /**
     * 交易日
     */
    public int iDate = 0;

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        // The result is cast to FUnitedPoolStock[] because, unlike the int[] read in
        // FBatchUnitedStockPoolReq, this read is not typed as the array itself.
        this.vecStkPool = (FUnitedPoolStock[]) _is.read(cache_vecStkPool, 0, false);
        this.lRefreshTime = _is.read(this.lRefreshTime, 1, false);
        this.iDate = _is.read(this.iDate, 2, false);
        _jce_double_precision_=_is.endRead();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.startWrite(_jce_double_precision_);
        if (this.vecStkPool != null) {
            _os.write(this.vecStkPool, 0);
        }
        // Both scalars are always written; only the pool array may be absent from the encoded
        // form.
        _os.write(this.lRefreshTime, 1);
        _os.write(this.iDate, 2);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public FBatchUnitedStockPoolRsq() {
    }

    public FBatchUnitedStockPoolRsq(FUnitedPoolStock vecStkPool[],
            long lRefreshTime, int iDate) {
        this.vecStkPool = vecStkPool;
        this.lRefreshTime = lRefreshTime;
        this.iDate = iDate;
    }
}
