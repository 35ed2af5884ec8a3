/*
 * Request struct pairing an integer step with a nested CommStkReq, encoded as JCE tags 0 and 1.
 * readFrom decodes the nested request against the shared static template, and writeTo skips it
 * when it is null. The integer is written every time.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkSVZLInfoReq extends JceStruct {

    public int iDateStep = 0;
    public CommStkReq stCommStkReq = null;

    public StkSVZLInfoReq() {
    }

    public StkSVZLInfoReq(int iDateStep, CommStkReq stCommStkReq) {
        this.iDateStep = iDateStep;
        this.stCommStkReq = stCommStkReq;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.start();
        // The current iDateStep is passed as the fallback argument for the optional tag 0.
        this.iDateStep = _is.read(this.iDateStep, 0, false);
        this.stCommStkReq = (CommStkReq) _is.read(cache_stCommStkReq, 1, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _bw) {
        // The precision is taken from the inherited field that readFrom sets.
        _bw.setDoublePrecision(this._jce_double_precision_);
        _bw.write(this.iDateStep, 0);
        if (this.stCommStkReq != null) {
            _bw.write(this.stCommStkReq, 1);
        }
        _bw.finish();
    }

    static CommStkReq cache_stCommStkReq = new CommStkReq();
}
