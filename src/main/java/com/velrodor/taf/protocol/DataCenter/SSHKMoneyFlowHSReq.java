/*
 * Request holding a string under tag 0 and two ints, iStartDate and iEndDate, under tags 1 and 2,
 * none required on read. writeTo writes the string only when it is not null but always writes both
 * ints. A default instance therefore sends an empty string and two zeros.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SSHKMoneyFlowHSReq extends JceStruct {
    public String sBusId = "";

    public int iStartDate = 0;

    public int iEndDate = 0;

    public SSHKMoneyFlowHSReq() {
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.sBusId = _is.read(0, false);
        // The current field value is passed into each int read; for an instance from the
        // no-argument constructor that value is 0.
        this.iStartDate = _is.read(this.iStartDate, 1, false);
        this.iEndDate = _is.read(this.iEndDate, 2, false);
        this._jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void writeTo(JceBuffer _os) {
        _os.write(this._jce_double_precision_);
        if (this.sBusId != null) {
            _os.write(this.sBusId, 0);
        }
        _os.write(this.iStartDate, 1);
        _os.write(this.iEndDate, 2);
        _os.end();
    }

    public SSHKMoneyFlowHSReq(String sBusId, int iStartDate, int iEndDate) {
        this.sBusId = sBusId;
        this.iStartDate = iStartDate;
        this.iEndDate = iEndDate;
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
    }
}
