/*
 * Carries three string fields under tags 0, 1 and 2. readFrom decodes them from a JceInputStream
 * and writeTo encodes them into a JceBuffer in the same tag order. None is required on read, and
 * writeTo writes only the strings that are not null.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

public final class RateInfo extends JceStruct {
    public String sOrgChiShortName = "";

    public String sCurrRateName = "";

    public String sWriDate = "";

    public RateInfo() {
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.sOrgChiShortName = _is.read(0, false);
        this.sCurrRateName = _is.read(1, false);
        this.sWriDate = _is.read(2, false);
        // This runs after all three reads so the inherited flag mirrors the stream's precision
        // setting; writeTo passes that flag to the buffer before any field.
        this._jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void writeTo(JceBuffer _os) {
        _os.write(this._jce_double_precision_);
        if (this.sOrgChiShortName != null) {
            _os.write(this.sOrgChiShortName, 0);
        }
        if (this.sCurrRateName != null) {
            _os.write(this.sCurrRateName, 1);
        }
        if (this.sWriDate != null) {
            _os.write(this.sWriDate, 2);
        }
        _os.end();
    }

    public RateInfo(String sOrgChiShortName, String sCurrRateName, String sWriDate) {
        this.sOrgChiShortName = sOrgChiShortName;
        this.sCurrRateName = sCurrRateName;
        this.sWriDate = sWriDate;
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
    }
}
