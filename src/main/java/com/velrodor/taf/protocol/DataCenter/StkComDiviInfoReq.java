/*
 * Request that pairs an int step value with the common per-stock request parameters, encoded as
 * tags 0 and 1 by matching readFrom and writeTo methods.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 股票所属公司分红信息
 */
public final class StkComDiviInfoReq extends JceStruct {

    public int iRecoStep = 0;

    /**
     * 个股请求参数
     */
    public CommStkReq stCommStkReq = null;

    public StkComDiviInfoReq() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        iRecoStep = _is.read(iRecoStep, 0, false);
        // The static cache instance only tells the stream which struct type to decode at tag 1.
        // The cast relies on that instance being a CommStkReq.
        stCommStkReq = (CommStkReq) _is.read(cache_stCommStkReq, 1, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // The int is always written, so tag 0 is present even when iRecoStep is 0.
        _os.write(iRecoStep, 0);
        if (null != stCommStkReq) {
            _os.write(stCommStkReq, 1);
        }
        _os.endWrite();
    }

    public StkComDiviInfoReq(int iRecoStep, CommStkReq stCommStkReq) {
        this.iRecoStep = iRecoStep;
        this.stCommStkReq = stCommStkReq;
    }

    /**
     * Created once at class load and shared by every instance as the decoding template.
     */
    static CommStkReq cache_stCommStkReq = new CommStkReq();

    @Override
    public void display(StringBuilder _os, int _level) {

    }
}
