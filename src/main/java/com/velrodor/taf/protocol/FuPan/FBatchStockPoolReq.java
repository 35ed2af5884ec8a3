/*
 * Batch wrapper holding an array of FStockPoolReq, each itself a JCE struct, encoded under tag 0.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FBatchStockPoolReq extends JceStruct {

    static FStockPoolReq[] cache_vecStockPoolReq = new FStockPoolReq[1];
    static {
        cache_vecStockPoolReq[0] = new FStockPoolReq();
    }

    /**
     * 获取个股池的请求
     */
    public FStockPoolReq[] vecStockPoolReq = null;

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        // Unlike the other fields in these classes, tag 0 is read with required set to true, so
        // the array is treated as mandatory in the incoming data.
        this.vecStockPoolReq = (FStockPoolReq[]) _is.read(cache_vecStockPoolReq, 0,
                true);
        _jce_double_precision_=_is.endRead();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.startWrite(_jce_double_precision_);
        // Written without a null check, matching its required read; callers must set
        // vecStockPoolReq before writeTo.
        _os.write(this.vecStockPoolReq, 0);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public FBatchStockPoolReq() {
    }

    public FBatchStockPoolReq(FStockPoolReq[] vecStockPoolReq) {
        this.vecStockPoolReq = vecStockPoolReq;
    }
}
