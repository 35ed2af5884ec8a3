/*
 * Response struct with a return code, an end date, a TermHoldStat list and an error message, under
 * JCE tags 0 to 3. readFrom reads each tag in ascending order and uses the static one-element
 * array as the template for the list at tag 2. writeTo emits the same tags, omitting null
 * references, and then finishes the buffer.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkSVZLInfoRsp extends JceStruct {

    public int iRet = 0;
    public String sEndDate = "";
    public TermHoldStat[] vTermHoldStat = null;
    public String sErrorMsg = "";

    public StkSVZLInfoRsp() {
    }

    public StkSVZLInfoRsp(int iRet, String sEndDate, TermHoldStat[] vTermHoldStat, String sErrorMsg) {
        this.iRet = iRet;
        this.sEndDate = sEndDate;
        this.vTermHoldStat = vTermHoldStat;
        this.sErrorMsg = sErrorMsg;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.start();
        this.iRet = _is.read(this.iRet, 0, false);
        this.sEndDate = _is.readString(1, false);
        // The template's single default TermHoldStat only identifies the element type for tag 2.
        this.vTermHoldStat = (TermHoldStat[]) _is.read(cache_vTermHoldStat, 2, false);
        this.sErrorMsg = _is.readString(3, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _bw) {
        // The precision recorded by readFrom is reapplied first, so a decoded object re-encodes
        // with the same double-precision setting.
        _bw.setDoublePrecision(this._jce_double_precision_);
        _bw.write(this.iRet, 0);
        if (this.sEndDate != null) {
            _bw.write(this.sEndDate, 1);
        }
        if (this.vTermHoldStat != null) {
            _bw.write(this.vTermHoldStat, 2);
        }
        if (this.sErrorMsg != null) {
            _bw.write(this.sErrorMsg, 3);
        }
        _bw.finish();
    }

    static TermHoldStat[] cache_vTermHoldStat = new TermHoldStat[1];

    static {
        // Slot 0 receives a default instance so the shared template holds no null.
        TermHoldStat stat = new TermHoldStat();
        StkSVZLInfoRsp.cache_vTermHoldStat[0] = stat;
    }
}
