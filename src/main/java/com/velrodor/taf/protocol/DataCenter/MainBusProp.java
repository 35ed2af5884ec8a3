/*
 * Holds three strings and converts them to and from JCE tags 0, 1 and 3; neither method reads or
 * writes tag 2.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class MainBusProp extends JceStruct {
    public String sBusName = "";

    public String sBusProp = "";

    public String sPlateUniCode = "";

    public MainBusProp() {
    }

    public MainBusProp(String sBusName, String sBusProp, String sPlateUniCode) {
        this.sBusName = sBusName;
        this.sBusProp = sBusProp;
        this.sPlateUniCode = sPlateUniCode;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.sBusName = _is.readString(0, false);

        this.sBusProp = _is.readString(1, false);

        // sPlateUniCode is tag 3 in both readFrom and writeTo; changing it on one side alone would
        // stop a written value from being read back into this field.
        this.sPlateUniCode = _is.readString(3, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        // Each null string is left out of the output.
        if (null != this.sBusName) {
            _os.write(this.sBusName, 0);
        }
        if (null != this.sBusProp) {
            _os.write(this.sBusProp, 1);
        }
        if (null != this.sPlateUniCode) {
            _os.write(this.sPlateUniCode, 3);
        }
        _os.end();
    }

    @Override
    public void display(StringBuilder _os, int _level) {}
}
