/*
 * Request for executive information that pairs an int step value with the common per-stock
 * parameters, written and read as tags 0 and 1 in the same order.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 高管信息请求
 */
public final class StkComExecutivesInfoReq extends JceStruct {

    public int iRecoStep = 0;

    /**
     * 个股请求参数
     */
    public CommStkReq stCommStkReq = null;

    public StkComExecutivesInfoReq() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        iRecoStep = _is.read(iRecoStep, 0, false);
        // The shared cache instance serves only as the type template for decoding tag 1, so the
        // cast to CommStkReq holds.
        stCommStkReq = (CommStkReq) _is.read(cache_stCommStkReq, 1, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // iRecoStep is always written. stCommStkReq is written only when it is set, so a request
        // without it carries just tag 0.
        _os.write(iRecoStep, 0);
        if (null != stCommStkReq) {
            _os.write(stCommStkReq, 1);
        }
        _os.endWrite();
    }

    public StkComExecutivesInfoReq(int iRecoStep, CommStkReq stCommStkReq) {
        this.iRecoStep = iRecoStep;
        this.stCommStkReq = stCommStkReq;
    }

    /**
     * Created once when the class loads and reused by every readFrom call.
     */
    static CommStkReq cache_stCommStkReq = new CommStkReq();

    @Override
    public void display(StringBuilder _os, int _level) {

    }
}
