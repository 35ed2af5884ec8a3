/*
 * Request with an int under tag 0 and a nested CommStkReq under tag 1. writeTo nests the struct
 * only when it is non-null. readFrom decodes it against a static CommStkReq template that every
 * instance shares.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

// 分红基本信息
public final class SeniorComDiviInfoReq extends JceStruct {
    public int iRecoStep = 0;
    public CommStkReq stCommStkReq = null;

    public SeniorComDiviInfoReq() {
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.iRecoStep, 0);
        if (null != this.stCommStkReq) {
            output.write(this.stCommStkReq, 1);
        }
        output.endWrite();
    }

    /**
     * Created once when the class loads. It is a template passed to the reader and is never
     * assigned as a field value itself.
     */
    static CommStkReq cache_stCommStkReq;
    static {
        cache_stCommStkReq = new CommStkReq();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.iRecoStep = _is.read(this.iRecoStep, 0, false);
        // The cast has to match the template's type, which is CommStkReq.
        this.stCommStkReq = (CommStkReq)_is.read(cache_stCommStkReq, 1, false);
        this._jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    /**
     * Keeps the given CommStkReq reference without copying it.
     */
    public SeniorComDiviInfoReq(int iRecoStep, CommStkReq stCommStkReq) {
        this.iRecoStep = iRecoStep;
        this.stCommStkReq = stCommStkReq;
    }
}
