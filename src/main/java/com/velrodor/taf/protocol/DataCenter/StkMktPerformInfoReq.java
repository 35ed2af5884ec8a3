/*
 * Forms a market performance request from an integer month step and a nested CommStkReq, under
 * tags 0 and 1. It has the same layout as StkMajorEventInfoReq and differs only in the name of the
 * tag 0 field.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkMktPerformInfoReq extends JceStruct {
    /**
     * Written unconditionally at tag 0, so a zero default still appears in the encoded request.
     */
    public int iMonthStep = 0;
    public com.velrodor.taf.protocol.DataCenter.CommStkReq stCommStkReq = null;

    public StkMktPerformInfoReq() {
    }

    public StkMktPerformInfoReq(int iMonthStep, com.velrodor.taf.protocol.DataCenter.CommStkReq stCommStkReq) {
        this.iMonthStep = iMonthStep;
        this.stCommStkReq = stCommStkReq;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(this._jce_double_precision_);
        os.write(iMonthStep, 0);
        if (null != stCommStkReq) {
            os.write(stCommStkReq, 1);
        }
        os.endWrite();
    }

    static com.velrodor.taf.protocol.DataCenter.CommStkReq cache_stCommStkReq = new com.velrodor.taf.protocol.DataCenter.CommStkReq();

    @Override
    public void readFrom(JceInputStream is) {
        is.beginRead();
        this.iMonthStep = is.read(this.iMonthStep, 0, false);
        // Reads tag 1 using the shared static template and casts the result back to CommStkReq.
        this.stCommStkReq = (com.velrodor.taf.protocol.DataCenter.CommStkReq) is.read(cache_stCommStkReq, 1, false);
        this._jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
