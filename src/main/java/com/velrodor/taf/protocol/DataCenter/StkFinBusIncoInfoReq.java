/*
 * Request for main-business composition that pairs a count of years to look back with the common
 * per-stock parameters, encoded as tags 0 and 1 by mirrored readFrom and writeTo.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 主营业务构成请求
 */
public final class StkFinBusIncoInfoReq extends JceStruct {

    /**
     * 往前的年数
     */
    public int iYearStep = 0;

    /**
     * 个股请求参数
     */
    public CommStkReq stCommStkReq = null;

    public StkFinBusIncoInfoReq() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // Passing iYearStep as the default means a missing tag 0 leaves it at its current value, 0
        // on a new request.
        iYearStep = _is.read(iYearStep, 0, false);
        stCommStkReq = (CommStkReq) _is.read(cache_stCommStkReq, 1, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // iYearStep is always written. stCommStkReq is written only when it is non-null.
        _os.write(iYearStep, 0);
        if (null != stCommStkReq) {
            _os.write(stCommStkReq, 1);
        }
        _os.endWrite();
    }

    public StkFinBusIncoInfoReq(int iYearStep, CommStkReq stCommStkReq) {
        this.iYearStep = iYearStep;
        this.stCommStkReq = stCommStkReq;
    }

    /**
     * Shared type template for decoding the CommStkReq at tag 1, created once at class load.
     */
    static CommStkReq cache_stCommStkReq = new CommStkReq();

    @Override
    public void display(StringBuilder _os, int _level) {

    }
}
