/*
 * Request pairing an end-date string at tag 0 with a nested CommStkReq struct at tag 1; either one
 * is left out of the output when null.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkCirHolderInfoReq extends JceStruct {

    public StkCirHolderInfoReq() {
    }

    public String sEndDate = "";

    public CommStkReq stCommStkReq;

    @Override
    public void readFrom(JceInputStream _is) {
        _is.begin();
        sEndDate = _is.read(0,false);
        // The nested struct is read with a static CommStkReq sample and cast back to that type.
        stCommStkReq = (CommStkReq)_is.read(cache_stCommStkReq,1,false);
        _jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.writeDoublePrecision(_jce_double_precision_);
        if (null!=sEndDate)
            _os.write(sEndDate,0);
        if (null!=stCommStkReq)
            _os.write(stCommStkReq,1);
        _os.end();
    }

    public StkCirHolderInfoReq(String sEndDate, CommStkReq stCommStkReq) {
        this.sEndDate = sEndDate;
        this.stCommStkReq = stCommStkReq;
    }

    /**
     * disabled
     */
    @Override
    public void display(StringBuilder _os, int _level) {

    }
    /**
     * One sample instance, created at class load and shared by every readFrom call.
     */
    static CommStkReq cache_stCommStkReq;

    static {
        cache_stCommStkReq = new CommStkReq();
    }
}
