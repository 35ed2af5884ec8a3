/*
 * Request struct pairing an integer step with a nested CommStkReq, encoded as JCE tags 0 and 1.
 * The nested request is decoded against the static template cache_stCommStkReq and is omitted from
 * the output when null. The integer is always written.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkReleConcInfoReq extends JceStruct {

    public int iRecoStep = 0;
    public CommStkReq stCommStkReq = null;

    public StkReleConcInfoReq() {
    }

    public StkReleConcInfoReq(int iRecoStep, CommStkReq stCommStkReq) {
        this.iRecoStep = iRecoStep;
        this.stCommStkReq = stCommStkReq;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.start();
        // The current value of iRecoStep is passed as the fallback argument for the optional tag
        // 0.
        this.iRecoStep = _is.read(this.iRecoStep, 0, false);
        this.stCommStkReq = (CommStkReq) _is.read(cache_stCommStkReq, 1, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _bw) {
        _bw.setDoublePrecision(this._jce_double_precision_);
        // The precision restored on the line above comes from the last readFrom on this object.
        _bw.write(this.iRecoStep, 0);
        if (this.stCommStkReq != null) {
            _bw.write(this.stCommStkReq, 1);
        }
        _bw.finish();
    }

    static CommStkReq cache_stCommStkReq = new CommStkReq();
}
