/*
 * Holds a report-token reply in tagged binary form, with eCType at tag 0 and iRet at tag 1; both
 * are optional when read and always written.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ReportTokenRsp extends JceStruct {

    static int cache_eCType;

    public int eCType = 0;

    public int iRet = 0;

    public ReportTokenRsp() {
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        // When a tag is missing, the field's current value is passed as the default, so a missing
        // eCType leaves the 0 set when the object was built.
        this.eCType = _is.read(this.eCType, 0, false);
        this.iRet = _is.read(this.iRet, 1, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(this.eCType, 0);
        // Both ints are written even when zero, since primitives have no null to skip.
        _os.write(this.iRet, 1);
        _os.finishWrite();
    }

    public ReportTokenRsp(final int eCType, final int iRet) {
        this.eCType = eCType;
        this.iRet = iRet;
    }
}
