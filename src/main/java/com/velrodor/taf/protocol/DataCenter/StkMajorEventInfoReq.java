/*
 * Forms a major event request from an integer step value and a nested CommStkReq, encoded under
 * tags 0 and 1 by writeTo and decoded from the same tags by readFrom.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkMajorEventInfoReq extends JceStruct {
    /**
     * Always written at tag 0, even at its default of zero, because writeTo has no guard for
     * primitives.
     */
    public int iEventStep = 0;
    public com.velrodor.taf.protocol.DataCenter.CommStkReq stCommStkReq = null;

    public StkMajorEventInfoReq() {
    }

    public StkMajorEventInfoReq(int iEventStep, com.velrodor.taf.protocol.DataCenter.CommStkReq stCommStkReq) {
        this.iEventStep = iEventStep;
        this.stCommStkReq = stCommStkReq;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(this._jce_double_precision_);
        os.write(iEventStep, 0);
        if (null != stCommStkReq) {
            os.write(stCommStkReq, 1);
        }
        os.endWrite();
    }

    /**
     * Static template for tag 1, shared by all instances of this class.
     */
    static com.velrodor.taf.protocol.DataCenter.CommStkReq cache_stCommStkReq = new com.velrodor.taf.protocol.DataCenter.CommStkReq();

    @Override
    public void readFrom(JceInputStream is) {
        is.beginRead();
        this.iEventStep = is.read(this.iEventStep, 0, false);
        this.stCommStkReq = (com.velrodor.taf.protocol.DataCenter.CommStkReq) is.read(cache_stCommStkReq, 1, false);
        this._jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
