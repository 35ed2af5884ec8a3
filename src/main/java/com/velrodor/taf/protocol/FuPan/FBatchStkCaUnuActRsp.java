/*
 * Response wrapping one optional array of FStkAllCaUnuAct under tag 0. Nothing in this class ties
 * the array's length to the stock list of FBatchStkCaUnuActReq.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FBatchStkCaUnuActRsp extends JceStruct {

    /**
     * Static sample array with one default FStkAllCaUnuAct, passed to the stream for the tag 0
     * array; it is class-wide, not per instance.
     */
    static FStkAllCaUnuAct[] cache_vecStkCaUnuAct = new FStkAllCaUnuAct[1];
    static {
        cache_vecStkCaUnuAct[0] = new FStkAllCaUnuAct();
    }

    /**
     * 每只个股的集合竞价信息
     */
    public FStkAllCaUnuAct vecStkCaUnuAct[] = null;

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.vecStkCaUnuAct = (FStkAllCaUnuAct[]) _is.read(cache_vecStkCaUnuAct, 0,
                false);
        _jce_double_precision_=_is.endRead();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.startWrite(_jce_double_precision_);
        // Null means the field is omitted; an empty array is still a non-null value and goes
        // through _os.write.
        if (this.vecStkCaUnuAct != null) {
            _os.write(this.vecStkCaUnuAct, 0);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public FBatchStkCaUnuActRsp() {
    }

    public FBatchStkCaUnuActRsp(FStkAllCaUnuAct[] vecStkCaUnuAct) {
        this.vecStkCaUnuAct = vecStkCaUnuAct;
    }
}
