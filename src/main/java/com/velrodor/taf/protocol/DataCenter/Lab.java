/*
 * Holds a code string and a name string and converts them to and from JCE tags 0 and 1;
 * HomePageLabsRsp decodes arrays of it through a prototype Lab.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class Lab extends JceStruct {
    public String sLabCode = "";

    public String sLabName = "";

    public Lab() {
    }

    public Lab(String sLabCode, String sLabName) {
        this.sLabCode = sLabCode;
        this.sLabName = sLabName;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.sLabCode = _is.readString(0, false);

        this.sLabName = _is.readString(1, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        // Null strings are skipped on write, so a field left null is not sent at all, rather than
        // being sent empty.
        if (null != this.sLabCode) {
            _os.write(this.sLabCode, 0);
        }
        if (null != this.sLabName) {
            _os.write(this.sLabName, 1);
        }
        _os.end();
    }

    @Override
    public void display(StringBuilder _os, int _level) {}
}
