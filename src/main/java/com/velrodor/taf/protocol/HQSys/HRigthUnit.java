/*
 * Record of three strings, an id plus a begin date and an end date, at JCE tags 1 to 3 with tag 0
 * unused. Each string is optional on read and skipped on write when it is null. The dates stay
 * strings, so no parsing or range check is done.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HRigthUnit extends JceStruct {
    public String sBeginDate = "";
    public String sEndDate = "";
    public String sRightId = "";

    public HRigthUnit() {
    }

    /**
     * Arguments follow tag order (id, begin date, end date), which differs from the order the
     * fields are declared in.
     */
    public HRigthUnit(String sRightId, String sBeginDate, String sEndDate) {
        this.sRightId = sRightId;
        this.sBeginDate = sBeginDate;
        this.sEndDate = sEndDate;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.sRightId = _is.readString(1, false);
        this.sBeginDate = _is.readString(2, false);
        this.sEndDate = _is.readString(3, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        if (this.sRightId != null) {
            _os.write(this.sRightId, 1);
        }
        if (this.sBeginDate != null) {
            _os.write(this.sBeginDate, 2);
        }
        if (this.sEndDate != null) {
            _os.write(this.sEndDate, 3);
        }
        _os.finishWrite();
    }
}
