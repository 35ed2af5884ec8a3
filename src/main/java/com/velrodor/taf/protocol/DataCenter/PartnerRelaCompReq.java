/*
 * Request with a string at tag 0, a string at tag 1 and two ints at tags 2 and 3; writeTo and
 * readFrom keep these tags in the same order, and only tag 1 is read with true.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class PartnerRelaCompReq extends JceStruct {
    public String sBusId = "";
    public String sUniCode = "";
    public int iStart = 0;
    /**
     * Defaults to -1, not 0, so an instance built with the no-argument constructor writes -1 at
     * tag 3 unless the field is set.
     */
    public int iWantNum = -1;

    public PartnerRelaCompReq() {
    }

    public PartnerRelaCompReq(String sBusId, String sUniCode, int iStart, int iWantNum) {
        this.sBusId = sBusId;
        this.sUniCode = sUniCode;
        this.iStart = iStart;
        this.iWantNum = iWantNum;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void writeTo(JceOutputStream jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.sBusId != null) {
            jceBuffer.write(this.sBusId, 0);
        }
        // sUniCode is written with no null guard; this matches readFrom, which reads tag 1 with
        // true while tag 0 reads with false.
        jceBuffer.write(this.sUniCode, 1);
        jceBuffer.write(this.iStart, 2);
        jceBuffer.write(this.iWantNum, 3);
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sBusId = jceInputStream.readString(0, false);
        this.sUniCode = jceInputStream.readString(1, true);
        this.iStart = jceInputStream.read(this.iStart, 2, false);
        this.iWantNum = jceInputStream.read(this.iWantNum, 3, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }
}
