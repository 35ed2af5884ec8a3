/*
 * One dividend entry: a year string, a programme string and a cash rate as a double, under tags 0
 * to 2. Entries of this type make up the array inside SeniorComDiviInfoRsp.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

// 分红明细
public final class SeniorComDiviInfo extends JceStruct {
    public String sYear = "";
    public String sProgramme = "";
    public double dCashRate = 0;

    public SeniorComDiviInfo() {
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if (null != this.sYear) {
            output.write(this.sYear, 0);
        }
        if (null != this.sProgramme) {
            output.write(this.sProgramme, 1);
        }
        output.write(this.dCashRate, 2);
        output.endWrite();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.sYear = _is.readString(0, false);
        this.sProgramme = _is.readString(1, false);
        // The current dCashRate is passed as the default value for the read under tag 2.
        this.dCashRate = _is.read(this.dCashRate, 2, false);
        this._jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    /**
     * Holds the strings exactly as given. A null string is not written out later by writeTo.
     */
    public SeniorComDiviInfo(String sYear, String sProgramme, double dCashRate) {
        this.sYear = sYear;
        this.sProgramme = sProgramme;
        this.dCashRate = dCashRate;
    }
}
