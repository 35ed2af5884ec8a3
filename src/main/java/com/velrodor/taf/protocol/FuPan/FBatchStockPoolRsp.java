/*
 * Carries an array of FStockPoolRsp under tag 0, the same tag FBatchStockPoolReq uses for its
 * array. Here the array is optional both ways: it is read with required false and written only
 * when non-null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FBatchStockPoolRsp extends JceStruct {

    /**
     * Class-wide one-element sample of FStockPoolRsp for decoding tag 0.
     */
    static FStockPoolRsp[] cache_vecStockPoolRsp = new FStockPoolRsp[1];
    static {
        cache_vecStockPoolRsp[0] = new FStockPoolRsp();
    }

    /**
     * 个股池数据返回
     */
    public FStockPoolRsp[] vecStockPoolRsp = null;

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.vecStockPoolRsp = (FStockPoolRsp[]) _is.read(cache_vecStockPoolRsp,
                0, false);
        _jce_double_precision_=_is.endRead();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.startWrite(_jce_double_precision_);
        // Skipping a null array means a response with no pool data carries no tag 0 at all.
        if (this.vecStockPoolRsp != null) {
            _os.write(this.vecStockPoolRsp, 0);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public FBatchStockPoolRsp() {
    }

    public FBatchStockPoolRsp(FStockPoolRsp[] vecStockPoolRsp) {
        this.vecStockPoolRsp = vecStockPoolRsp;
    }
}
