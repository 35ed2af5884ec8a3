/*
 * Request struct carrying an integer step and a nested CommStkReq, encoded as JCE tags 0 and 1 by
 * readFrom and writeTo. The nested request is decoded against the shared static template
 * cache_stCommStkReq and is left out of the output when null. The integer is always written.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkProForecastsInfoReq extends JceStruct {

    public int iYearStep = 0;
    public CommStkReq stCommStkReq = null;

    public StkProForecastsInfoReq() {
    }

    public StkProForecastsInfoReq(int iYearStep, CommStkReq stCommStkReq) {
        this.iYearStep = iYearStep;
        this.stCommStkReq = stCommStkReq;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.start();
        this.iYearStep = _is.read(this.iYearStep, 0, false);
        this.stCommStkReq = (CommStkReq) _is.read(cache_stCommStkReq, 1, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _bw) {
        _bw.setDoublePrecision(this._jce_double_precision_);
        // The double-precision setting captured by readFrom is reapplied before any field is
        // written.
        _bw.write(this.iYearStep, 0);
        if (this.stCommStkReq != null) {
            _bw.write(this.stCommStkReq, 1);
        }
        _bw.finish();
    }

    static CommStkReq cache_stCommStkReq = new CommStkReq();
}
